/*
 * Holds a user's call and privacy settings as strings: friend-request verification, stranger
 * greeting and video do-not-disturb switches, a video fee, and two video bounds. Values stay as
 * text, so callers compare them against strings such as "1" rather than numbers.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 视频设置列表基本属性
 */
public class SettingVideoFeeModel implements ProguardKeep {

    public String addFriendVerification;//请求添加好友的验证\n1打开  0关闭
    /**
     * Because this is a String, the -1 marker must be compared as text; a field that was never
     * filled stays null, which is a separate case from "-1".
     */
    public String videoFees;//视频通话费用设置\n-1  为未设置\n其他设置（100）1选中0不选中
    public String dmsNotFaze;//关闭陌生人打招呼\n1打开  0关闭
    /**
     * Nothing here keeps videoMin at or below videoMax; both are unchecked strings.
     */
    public String videoMax;// 100  陌生人请求视频聊天最大值
    public String videoMin;//100陌生人请求视频聊天最小值
    public String videoNotFaze;//视频聊天不打扰\n  1打开 0关闭

    public String getAddFriendVerification() {
        return addFriendVerification;
    }

    public void setAddFriendVerification(String addFriendVerification) {
        this.addFriendVerification = addFriendVerification;
    }

    public String getVideoFees() {
        return videoFees;
    }

    public void setVideoFees(String videoFees) {
        this.videoFees = videoFees;
    }

    public String getDmsNotFaze() {
        return dmsNotFaze;
    }

    public void setDmsNotFaze(String dmsNotFaze) {
        this.dmsNotFaze = dmsNotFaze;
    }

    public String getVideoMax() {
        return videoMax;
    }

    public void setVideoMax(String videoMax) {
        this.videoMax = videoMax;
    }

    public String getVideoMin() {
        return videoMin;
    }

    public void setVideoMin(String videoMin) {
        this.videoMin = videoMin;
    }

    public String getVideoNotFaze() {
        return videoNotFaze;
    }

    public void setVideoNotFaze(String videoNotFaze) {
        this.videoNotFaze = videoNotFaze;
    }
}
