/*
 * Event signalling that a withdrawal account was bound, tagged with an int source.
 */
package com.mivotia.xp.model.event;

/**
 * 提现账户已绑定
 */
public class WithdrawAccountEvent {

    public int fromWhere;

    public WithdrawAccountEvent(int fromWhere) {
        this.fromWhere = fromWhere;
    }
}
