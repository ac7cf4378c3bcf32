/*
 * Event reporting a star recharge result with its pay type and an int source tag;
 * IntenseChatActivity reacts by calling setVisible(false) on its presenter.
 */
package com.mivotia.xp.model.event;

/**
 * 充值星星结果
 */
public class RechargeResultEvent {

    public String payType;//ALIPAY / WECHAT
    public int fromWhere;

    public RechargeResultEvent(String payType, int fromWhere) {
        this.payType = payType;
        this.fromWhere = fromWhere;
    }
}
