/*
 * Groups one friend-activity entry: two time labels, the users who liked it as UserModel items,
 * and its images as DynamicModel items. It is Serializable, so Java serialization succeeds only if
 * each list and its elements are serializable too.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 好友行为模型
 */
public class UserDynamicList implements ProguardKeep, Serializable {

    public String createTimeListStr;
    public String createTimeStr;
    /**
     * The setters store the caller's list reference without copying it, and both lists are null
     * until set.
     */
    public List<UserModel> getLikeListDetailList;
    public List<DynamicModel> imgList;

    public String getCreateTimeListStr() {
        return createTimeListStr;
    }

    public void setCreateTimeListStr(String createTimeListStr) {
        this.createTimeListStr = createTimeListStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<UserModel> getGetLikeListDetailList() {
        return getLikeListDetailList;
    }

    public void setGetLikeListDetailList(List<UserModel> getLikeListDetailList) {
        this.getLikeListDetailList = getLikeListDetailList;
    }

    public List<DynamicModel> getImgList() {
        return imgList;
    }

    public void setImgList(List<DynamicModel> imgList) {
        this.imgList = imgList;
    }
}
