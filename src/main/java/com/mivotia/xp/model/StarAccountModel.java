/*
 * Holds one row of the star-coin ledger: the money amount, coin count, order type label, status
 * and time label, all kept as strings. The class only stores values, and each getter and setter
 * reads or writes its public field unchanged.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/*
 * 星币流水
 */

public class StarAccountModel implements ProguardKeep {

    public String money;
    public String orderTypeStr;
    public String star;
    /**
     * Status is free text, and no set of allowed values is enforced.
     */
    public String status;
    public String timeStr;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

}
