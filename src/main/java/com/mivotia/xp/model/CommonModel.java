/*
 * Catch-all response body: one Serializable class covers login, profile, upload, version, about
 * page, star balance and ledger, friend requests, system messages, check-in and VIP tasks, random
 * chat, identity verification and matching. Each response fills only the fields it carries, and
 * the rest stay null. Numbers and flags are all held as strings, and the getters return the fields
 * and lists directly, so changing a returned list changes this object.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;
import java.util.List;

/**
 * 通用返回数据
 */

public class CommonModel implements ProguardKeep, Serializable {

    public String userId;//用户id
    /**
     * App session token, separate from imToken, which is used for the IM connection.
     */
    public String token;
    public String imToken;//融云token
    public String nickName;
    public String headImagePath;
    public String mobile;
    public String sex;
    /**
     * One field serves two different responses, so its meaning depends on which request filled it.
     */
    public String url;//上传图片地址/新版本下载地址
    public List<String> imageList;//上传图片列表
    public String versionNumber;//版本号
    public String updateContent;//更新内容
    /**
     * Compare as text, e.g. "0".equals(forceUpdate) for an optional update; it is null when the
     * response carries no version data.
     */
    public String forceUpdate;//是否强制更新 0否
    public String log;//关于我们logo
    public String introduce;//关于我们介绍
    /**
     * Generic count whose meaning depends on the endpoint that filled it.
     */
    public String num;//数量
    /**
     * Balance and cash value arrive as strings, so convert them and handle null before doing
     * arithmetic.
     */
    public String balance;//星星余额
    public String yuan;//可兑换现金
    /**
     * Null when the response has no price list; the getter returns this same list.
     */
    public List<VipModel> starMoneyDTOList;//星星价格列表
    public List<StarAccountModel> userOrderRecordList;//星星流水
    public List<UserModel> untreatedList;//未处理的好友申请
    public List<UserModel> historyList;//历史好友申请
    /**
     * Only "1" means a new message exists; any other value, including null, means none.
     */
    public String isMessageNew;//是否有新系统消息 1是
    public String systemMessage;
    public String systemMessageCreateTimeStr;
    public String applyUserFriendCreateTimeStr;
    public String callFriendsStar;//打招呼消耗星星
    public String isAttendance;//是否已签到 1是
    public String dailyAttendanceStar;
    public String vipTaskStar;
    public String inviteStar;
    /**
     * null is a real state here (not VIP), so compare with "0".equals or "1".equals rather than
     * calling methods on the field.
     */
    public String isReceiveVipTask;//vip任务 null非vip 0可领取 1已领取
    /**
     * Like vipUserChatNumber, a daily free count held as a string; exceedStar applies once it runs
     * out.
     */
    public String normalUserNumber;//普通用户每日免费随聊次数
    public String vipUserChatNumber;//VIP用户每日免费随聊次数
    public String exceedStar;//超出后每次消耗星星
    public String defaultRandomChatType;//默认随聊性别
    public String randomChatGift;
    public String randomChatTime;
    public String verifyToken;//实名认证token
    public String bizId;
    /**
     * Card users share the UserModel type with the friend request lists.
     */
    public List<UserModel> userList;//配对卡片用户
    /**
     * Only "1" means a mutual like; other values and null mean no match.
     */
    public String isMatch;//是否互相喜欢 1是

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getImToken() {
        return imToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getLog() {
        return log;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNum() {
        return num;
    }

    public String getBalance() {
        return balance;
    }

    public String getYuan() {
        return yuan;
    }

    public List<VipModel> getStarMoneyDTOList() {
        return starMoneyDTOList;
    }

    public List<StarAccountModel> getUserOrderRecordList() {
        return userOrderRecordList;
    }

    public List<UserModel> getUntreatedList() {
        return untreatedList;
    }

    public List<UserModel> getHistoryList() {
        return historyList;
    }

    public String getIsMessageNew() {
        return isMessageNew;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    public String getSystemMessageCreateTimeStr() {
        return systemMessageCreateTimeStr;
    }

    public String getApplyUserFriendCreateTimeStr() {
        return applyUserFriendCreateTimeStr;
    }

    public String getCallFriendsStar() {
        return callFriendsStar;
    }

    public String getIsAttendance() {
        return isAttendance;
    }

    public String getDailyAttendanceStar() {
        return dailyAttendanceStar;
    }

    public String getVipTaskStar() {
        return vipTaskStar;
    }

    public String getInviteStar() {
        return inviteStar;
    }

    public String getIsReceiveVipTask() {
        return isReceiveVipTask;
    }

    public String getNormalUserNumber() {
        return normalUserNumber;
    }

    public String getVipUserChatNumber() {
        return vipUserChatNumber;
    }

    public String getExceedStar() {
        return exceedStar;
    }

    public String getDefaultRandomChatType() {
        return defaultRandomChatType;
    }

    public String getRandomChatGift() {
        return randomChatGift;
    }

    public String getRandomChatTime() {
        return randomChatTime;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getBizId() {
        return bizId;
    }

    public List<UserModel> getUserList() {
        return userList;
    }

    public String getIsMatch() {
        return isMatch;
    }
}
