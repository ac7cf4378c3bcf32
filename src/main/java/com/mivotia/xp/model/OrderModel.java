/*
 * Wraps a single order number as a String with one getter and no setter.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 订单
 */

public class OrderModel implements ProguardKeep {

    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
