/*
 * Collects the data for registering and completing a profile: mobile and password or a WeChat
 * openId, nickname, avatar, sex, birthday, height, weight, chosen tags and an inviter id. Each
 * field has both a getter and a setter, so the object can be filled one field at a time and read
 * back later. Every value, height and weight included, is kept as a String.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 注册 / 完善资料
 */

public class PerfectInfoModel implements ProguardKeep {

    public String mobile;
    public String loginPwd;
    public String openId;//微信openId
    public String nickName;
    public String headImagePath;
    public String sex;
    public String birthday;
    public String height;
    public String weight;
    /**
     * Ids are joined by commas, so picking tags 3, 7 and 12 yields "3,7,12"; splitting on a comma
     * recovers the list.
     */
    public String label;//标签id，逗号分隔
    public String inviterId;//邀请人id

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }
}
