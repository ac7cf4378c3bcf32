/*
 * Holds a bound withdrawal account: its id, the holder's name, the account number and an ID card
 * number, all read through getters and serializable with Java serialization.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;

/**
 * 提现账户
 */

public class WithdrawAccountModel implements ProguardKeep, Serializable {

    public String id;
    public String name;//姓名
    public String accountNo;//账号
    public String idNumber;//身份证号

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
