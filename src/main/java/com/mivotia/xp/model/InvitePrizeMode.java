/*
 * Holds the invite-reward summary: bonus balances, commissions, invite totals, rule text and a
 * list of image strings. Every amount is a String, so any arithmetic or formatting must parse it
 * first, and null means the value was never set. The class implements Serializable but declares no
 * serialVersionUID, so the default one is derived from the class shape and changes when fields are
 * added or removed.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 邀请奖金
 */

public class InvitePrizeMode implements ProguardKeep, Serializable {

    public String availableDividedBonus;//可用分红(收益的钱)
    public String availableInviteBonus;//可用邀请奖金
    public String friendProfitCommission;//好友收益佣金
    /**
     * This is the only list field, and because ArrayList is Serializable it keeps the object
     * serializable along with the String fields. setImageList stores the given reference rather
     * than a copy, so later changes to that list show through here.
     */
    public ArrayList<String> imageList;
    public String inviteAmount;//累计邀请
    public String inviteNum;//累计邀请好友
    public String inviteRechargeCommission;//好友充值佣金
    public String inviteRules;//规则
    public String inviteStar;//累计提星
    /**
     * Stored independently; nothing here checks that it equals the sum of the other bonus fields.
     */
    public String totalBonus;//总奖金

    public String getAvailableDividedBonus() {
        return availableDividedBonus;
    }

    public void setAvailableDividedBonus(String availableDividedBonus) {
        this.availableDividedBonus = availableDividedBonus;
    }

    public String getAvailableInviteBonus() {
        return availableInviteBonus;
    }

    public void setAvailableInviteBonus(String availableInviteBonus) {
        this.availableInviteBonus = availableInviteBonus;
    }

    public String getFriendProfitCommission() {
        return friendProfitCommission;
    }

    public void setFriendProfitCommission(String friendProfitCommission) {
        this.friendProfitCommission = friendProfitCommission;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public String getInviteAmount() {
        return inviteAmount;
    }

    public void setInviteAmount(String inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getInviteRechargeCommission() {
        return inviteRechargeCommission;
    }

    public void setInviteRechargeCommission(String inviteRechargeCommission) {
        this.inviteRechargeCommission = inviteRechargeCommission;
    }

    public String getInviteRules() {
        return inviteRules;
    }

    public void setInviteRules(String inviteRules) {
        this.inviteRules = inviteRules;
    }

    public String getInviteStar() {
        return inviteStar;
    }

    public void setInviteStar(String inviteStar) {
        this.inviteStar = inviteStar;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
    }
}
