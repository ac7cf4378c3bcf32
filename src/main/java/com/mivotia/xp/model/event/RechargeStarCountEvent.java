/*
 * Event carrying the number of stars recharged, as a String.
 */
package com.mivotia.xp.model.event;

/**
 * 充值的星星数
 */
public class RechargeStarCountEvent {

    public String star;

    public RechargeStarCountEvent(String star) {
        this.star = star;
    }
}
