/*
 * Holds parameters received on install or wake-up, all as Strings: an inviter id in uid, plus a
 * user id, a post id and a post position.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 安装 / 唤醒参数
 */

public class OutParamModel implements ProguardKeep {

    public String uid;//邀请人id
    public String userId;
    public String dynamicId;
    public String dynamicIndex;

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicIndex() {
        return dynamicIndex;
    }
}
