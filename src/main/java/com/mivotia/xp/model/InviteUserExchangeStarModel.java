/*
 * Holds what can be exchanged: a money amount, the matching star count and an explanation text,
 * all Strings exposed through getters only.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 收益兑换星星
 */

public class InviteUserExchangeStarModel implements ProguardKeep {

    public String amount;//可兑换金额
    public String star;//可兑换星星
    public String message;//说明

    public String getAmount() {
        return amount;
    }

    public String getStar() {
        return star;
    }

    public String getMessage() {
        return message;
    }
}
