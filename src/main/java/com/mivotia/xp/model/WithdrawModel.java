/*
 * Holds the withdrawal page data: balance, withdrawable amount, bonus, instruction text and the
 * bound account as a nested object. Amounts are Strings, and the nested account stays null until
 * it is filled in.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 提现页面数据
 */

public class WithdrawModel implements ProguardKeep {

    public String balance;//余额
    public String yuan;//可提现金额
    public String bonus;//奖金
    public String instruction;//提现说明
    public WithdrawAccountModel userWithdrawAccountDTO;//提现账户

    public String getBalance() {
        return balance;
    }

    public String getYuan() {
        return yuan;
    }

    public String getBonus() {
        return bonus;
    }

    public String getInstruction() {
        return instruction;
    }

    public WithdrawAccountModel getUserWithdrawAccountDTO() {
        return userWithdrawAccountDTO;
    }
}
