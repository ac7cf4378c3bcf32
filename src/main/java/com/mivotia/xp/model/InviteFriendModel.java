/*
 * Carries the data for an invite poster: the inviter's id, nickname, avatar and signature, the
 * invite link, and running totals of stars earned and people invited. Only getters are defined,
 * and the totals are Strings, so any arithmetic on them needs parsing first.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 邀请好友海报
 */

public class InviteFriendModel implements ProguardKeep {

    public String userId;
    public String nickName;
    public String headImagePath;
    public String signature;
    public String inviteUrl;//邀请地址
    public String inviteStar;//累计获得星星
    public String inviteAmount;//累计邀请人数

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public String getSignature() {
        return signature;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getInviteStar() {
        return inviteStar;
    }

    public String getInviteAmount() {
        return inviteAmount;
    }
}
