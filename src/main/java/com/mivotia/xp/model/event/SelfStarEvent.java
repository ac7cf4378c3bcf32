/*
 * Event carrying the user's own star balance inside a CommonModel.
 */
package com.mivotia.xp.model.event;

import com.mivotia.xp.model.CommonModel;

/**
 * 自己的星星余额
 */
public class SelfStarEvent {

    public CommonModel model;

    public SelfStarEvent(CommonModel model) {
        this.model = model;
    }
}
