/*
 * Holds one user's profile data: identity and avatar, counts, body and location details, VIP
 * lists, settings flags, activity groups, labels and an optional Bitmap. It extends SortBaseModel
 * and is Serializable. Nearly every value is a public String with a plain getter and setter;
 * selfStar is an int and isSelect a boolean. Two getters behave differently: getSignature and
 * getDistanceStr replace an empty value with a placeholder and write it back, so reading the field
 * directly before and after calling them can give different results.
 */
package com.mivotia.xp.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mivotia.xp.basedata.ProguardKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 个人的信息
 */
public class UserModel extends SortBaseModel implements Serializable, ProguardKeep {

    /**
     * userId and id are kept separately, and nothing here links or copies one to the other.
     */
    public String userId;
    public String id;
    /**
     * This is a path string only; nothing here loads or checks the image.
     */
    public String headImagePath;
    public String nickName;
    /**
     * star is text while selfStar below is an int, so the two are read and compared differently.
     */
    public String star;
    public String praiseNum;//获赞数

    public String roomNo;

    /**
     * Age, height, weight and sex are strings with no unit or range checks.
     */
    public String age;
    public String attentionNum;//关注数
    public String friendNum;//好友数
    public String fansNum;//粉丝数

    public String address;
    public String birthdayStr;//生日字符串
    public String height;
    public String weight;
    public String sex;

    public String likeNum;//喜欢数
    public String imgNum;//图片数量
    /**
     * Kept as text, so test it with "1".equals(...) rather than as a boolean.
     */
    public String isAttention;//是否关注 0 否 1 是
    public String isFriend;//是否好友
    /**
     * The coordinates are strings, so parse them before any distance maths, and expect null when
     * they are unset.
     */
    public String lat;//人物的经纬度
    public String lng;

    public String signature;

    /**
     * Both VIP lists are held side by side; reading one does not see the other, so callers must
     * pick the field they need.
     */
    public List<VipModel> vipdtolist;//vip列表 老的
    public List<VipModel> vipMoneyDTOList;//vip列表 新的

    /**
     * A ready-made date label; no Date object is kept.
     */
    public String createTimeStr;//创建日期
    public String timeStr;//在线时长字符串
    /**
     * time and timeStr are separate fields, and setting one does not update the other.
     */
    public String time;//在线时长

    public String message;//邀请码免费送

    /**
     * Each UserDynamicList entry itself holds more UserModel objects, so this data can nest.
     */
    public List<UserDynamicList> userDynamicList;


    /**
     * Because this is an int, an unset value reads as 0 rather than null, unlike the string counts
     * above.
     */
    public int selfStar;//个人星币
    public String videoCallFunction;//个人是否开启视频通话功能
    public String inviteFriendsGetVip;//邀请好友赠送榜
    public String inviteFriendsGetNumber;//邀请好友赠送星币

    public String videoFees; //视频通话费用设置\n-1  为未设置\n其他设置（100）
    public String dmsNotFaze;//关闭陌生人打招呼
    public String videoNotFaze;//视频聊天不打扰

    /**
     * Holds image path strings, separate from the image groups kept in userDynamicList.
     */
    public List<String> imageList;//图片列表
    public String ifStrangerCanSend;//查看百里内陌生人最后一次发言给你
    public String nonFriendCanSend;//查看非好友搭话最后一次发言给你

    public String residueNum;

    public String statusStr;//是否推流中 0未推流 1 推流中
    public String friendSourceStr;//好友来源字符串
    public String activeTimeStr;//活跃时长
    public String distanceStr;//距离字符串

    public String score;//匹配度

    public String authenticationState;//是否实名认证   （0未认证 1审核中 2已认证）

    /**
     * Starts false on every new instance and changes only through setSelect or a direct write.
     */
    public boolean isSelect;

    /**
     * Null until set, so callers that iterate it should check for null first.
     */
    public List<LabelModel> labelList;//标签list
    public String type;//0路人   1朋友 2本公司

    /**
     * The only Android graphics object in this class; it is null until setBitmap is called.
     */
    public Bitmap bitmap;

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    public List<UserDynamicList> getUserDynamicList() {
        return userDynamicList;
    }

    public void setUserDynamicList(List<UserDynamicList> userDynamicList) {
        this.userDynamicList = userDynamicList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<LabelModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelModel> labelList) {
        this.labelList = labelList;
    }

    /**
     * Returns the stored label as is; unlike getDistanceStr, it applies no default.
     */
    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * The getter uses the is-prefix, so the setter is named setSelect rather than setIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the raw state string, with no mapping to display text.
     */
    public String getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(String authenticationState) {
        this.authenticationState = authenticationState;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Fills in a placeholder lazily: TextUtils.isEmpty treats null and "" alike, so either becomes
     * "距离未知", which is stored back and returned. For example, with distanceStr = null, the call
     * sets the field and returns the placeholder, and a direct read afterwards also sees it.
     */
    public String getDistanceStr() {
        if (TextUtils.isEmpty(distanceStr)) {
            distanceStr = "距离未知";
        }
        return distanceStr;
    }

    /**
     * Passing null or "" here is allowed; the next getDistanceStr call replaces it with the
     * placeholder again.
     */
    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
    }

    public String getFriendSourceStr() {
        return friendSourceStr;
    }

    public void setFriendSourceStr(String friendSourceStr) {
        this.friendSourceStr = friendSourceStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getResidueNum() {
        return residueNum;
    }

    public void setResidueNum(String residueNum) {
        this.residueNum = residueNum;
    }

    public String getIfStrangerCanSend() {
        return ifStrangerCanSend;
    }

    public void setIfStrangerCanSend(String ifStrangerCanSend) {
        this.ifStrangerCanSend = ifStrangerCanSend;
    }

    public String getNonFriendCanSend() {
        return nonFriendCanSend;
    }

    public void setNonFriendCanSend(String nonFriendCanSend) {
        this.nonFriendCanSend = nonFriendCanSend;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getVideoCallFunction() {
        return videoCallFunction;
    }

    public void setVideoCallFunction(String videoCallFunction) {
        this.videoCallFunction = videoCallFunction;
    }

    public String getInviteFriendsGetVip() {
        return inviteFriendsGetVip;
    }

    public void setInviteFriendsGetVip(String inviteFriendsGetVip) {
        this.inviteFriendsGetVip = inviteFriendsGetVip;
    }

    public String getInviteFriendsGetNumber() {
        return inviteFriendsGetNumber;
    }

    public void setInviteFriendsGetNumber(String inviteFriendsGetNumber) {
        this.inviteFriendsGetNumber = inviteFriendsGetNumber;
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

    public String getVideoNotFaze() {
        return videoNotFaze;
    }

    public void setVideoNotFaze(String videoNotFaze) {
        this.videoNotFaze = videoNotFaze;
    }

    public int getSelfStar() {
        return selfStar;
    }

    public void setSelfStar(int selfStar) {
        this.selfStar = selfStar;
    }

    /**
     * Follows the same pattern as getDistanceStr: a null or empty signature becomes "TA还没有填写个人签名…"
     * and stays in the field, so later direct reads or serialization carry the placeholder instead
     * of the empty value.
     */
    public String getSignature() {
        if (TextUtils.isEmpty(signature)) {
            signature = "TA还没有填写个人签名…";
        }
        return signature;
    }

    /**
     * Because the getter writes back, code that must tell "no signature" apart from the
     * placeholder should read the field before calling getSignature.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<VipModel> getVipdtolist() {
        return vipdtolist;
    }

    public void setVipdtolist(List<VipModel> vipdtolist) {
        this.vipdtolist = vipdtolist;
    }

    public List<VipModel> getVipMoneyDTOList() {
        return vipMoneyDTOList;
    }

    public void setVipMoneyDTOList(List<VipModel> vipMoneyDTOList) {
        this.vipMoneyDTOList = vipMoneyDTOList;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getImgNum() {
        return imgNum;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
