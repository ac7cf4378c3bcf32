/*
 * Serves both a system message and a launch advert: title, summary, image, two creation time texts
 * and a read flag, with url holding the advert target and contentUrl the message detail page. Only
 * isRead can be changed through a setter; the rest are read through getters once filled.
 * Serializable lets an instance travel through Java serialization.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;

/**
 * 系统消息 / 启动广告
 */

public class MessageModel implements ProguardKeep, Serializable {

    public String id;
    public String title;
    public String simpleText;//摘要
    public String img;
    public String url;//广告跳转地址
    public String contentUrl;//消息详情地址
    public String createTimeStr;
    public String createTimeDetailStr;
    public String isRead;//是否已读 0否 1是

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleText() {
        return simpleText;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getCreateTimeDetailStr() {
        return createTimeDetailStr;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
