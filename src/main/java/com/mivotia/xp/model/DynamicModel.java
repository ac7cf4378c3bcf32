/*
 * Carries one post and its author as a plain data object: public fields hold the text, images,
 * author details and counters, and getters plus a few setters expose them. Every flag and count is
 * a String, so callers compare against text such as "0" or "1" and parse counts before doing
 * arithmetic. Implementing Serializable lets an instance, image list included, travel through Java
 * serialization.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;
import java.util.List;

/**
 * 动态
 */

public class DynamicModel implements ProguardKeep, Serializable {

    public String id;
    public String userId;
    public String nickName;
    public String headImagePath;
    /**
     * Text codes, not numbers: "0" not verified, "1" under review, "2" verified; a null value
     * matches none of them.
     */
    public String authenticationState;//是否实名认证 0未认证 1审核中 2已认证
    public String type;//0路人 1朋友 2本公司
    public String isAttention;//是否关注 0否 1是
    public String isPraise;//是否点赞 0否 1是
    /**
     * Stored as text, so raising "12" to "13" means parsing, adding one and writing the result
     * back through setPraiseNum.
     */
    public String praiseNum;//点赞数
    public String message;//动态内容
    /**
     * May stay null; the getter hands back this same list, so changes made through it change the
     * post.
     */
    public List<String> dynamicImageList;//动态图片
    public String image;//图片
    public String path;//图片路径
    public String createTimeStr;
    public String distanceStr;
    public String shareUrl;//分享地址
    /**
     * Counts from one, so a user's first post has "1"; subtract one before using it as a list
     * index.
     */
    public String dynamicIndex;//在该用户动态列表中的位置（从1开始）
    /**
     * A primitive, so it starts false and never reads as null, unlike the String flags above.
     */
    public boolean isCheck;//是否选中

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public String getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(String authenticationState) {
        this.authenticationState = authenticationState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getDynamicImageList() {
        return dynamicImageList;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDynamicIndex() {
        return dynamicIndex;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
