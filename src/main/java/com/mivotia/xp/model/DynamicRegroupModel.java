/*
 * Wraps a list of DynamicModel items with a row type, so a multi-item adapter from the
 * BaseRecyclerViewAdapterHelper library can pick a layout for each row through getItemType.
 */
package com.mivotia.xp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivotia.xp.basedata.ProguardKeep;

import java.util.List;

public class DynamicRegroupModel implements ProguardKeep, MultiItemEntity {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public int itemType;
    public List<DynamicModel> datas;

    /**
     * The type is stored unchecked, and datas stays null until setDatas is called.
     */
    public DynamicRegroupModel(int type) {
        itemType = type;
    }

    public List<DynamicModel> getDatas() {
        return datas;
    }

    public void setDatas(List<DynamicModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
