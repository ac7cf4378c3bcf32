/*
 * Province and city tree node: a named entry whose children list holds the next level down, plus a
 * selection flag that setCheck changes on this shared object.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.util.List;

/**
 * 省市
 */

public class AddressModel implements ProguardKeep {

    public String name;
    public List<AddressModel> children;//下级城市
    public boolean isCheck;//是否选中

    public String getName() {
        return name;
    }

    public List<AddressModel> getChildren() {
        return children;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
