/*
 * Event reporting a VIP purchase result with its pay type text and an int source tag.
 */
package com.mivotia.xp.model.event;

/**
 * 开通VIP结果
 */
public class OpenVipResultEvent {

    public String payType;//ALIPAY / WECHAT
    public int fromWhere;

    public OpenVipResultEvent(String payType, int fromWhere) {
        this.payType = payType;
        this.fromWhere = fromWhere;
    }
}
