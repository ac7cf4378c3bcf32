/*
 * Describes one purchasable item, a VIP plan or a star price, with id, name, image, a price in
 * yuan and a message giving the star count. Only the selection flag has a setter; Serializable
 * lets an instance travel through Java serialization.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;

/**
 * VIP套餐 / 星星价格
 */

public class VipModel implements ProguardKeep, Serializable {

    public String id;
    public String name;
    public String img;
    public String money;//价格（元）
    public String message;//说明（星星数）
    public boolean isSelect;//是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
