/*
 * Holds one invite reward record as four Strings, an order type text, an amount, a time text and a
 * message, read through getters only.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 邀请奖励记录
 */

public class InviteAwardModel implements ProguardKeep {

    public String orderTypeStr;
    public String money;
    public String timeStr;
    public String message;

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public String getMoney() {
        return money;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getMessage() {
        return message;
    }
}
