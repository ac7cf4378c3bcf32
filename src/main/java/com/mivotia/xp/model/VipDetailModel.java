/*
 * Holds a user's VIP detail: a type, an expiry date label, avatar path, nickname, an expiry flag
 * and two VipModel lists. All scalar values are strings passed through unchanged, and the lists
 * are stored by reference. toString prints every field, which makes it usable for logging.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

import java.util.List;

/**
 * VIP详情
 */

public class VipDetailModel implements ProguardKeep {

    public String type;
    public String expirationDateStr;
    public String headImagePath;
    public String nickName;

    /**
     * Both lists are kept, and neither is derived from the other, so a caller that shows plans
     * must choose one.
     */
    public List<VipModel> vipMoneyDTOList;//新的
    public List<VipModel> vipdtolist;

    /**
     * This is a string flag, so compare it as text; a value that was never set is null, which
     * matches neither code.
     */
    public String isExpire;//当前有效期赠送星币数量以及会员等级    0未过期 , 1 过期


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpirationDateStr() {
        return expirationDateStr;
    }

    public void setExpirationDateStr(String expirationDateStr) {
        this.expirationDateStr = expirationDateStr;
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

    public List<VipModel> getVipMoneyDTOList() {
        return vipMoneyDTOList;
    }

    public void setVipMoneyDTOList(List<VipModel> vipMoneyDTOList) {
        this.vipMoneyDTOList = vipMoneyDTOList;
    }

    public List<VipModel> getVipdtolist() {
        return vipdtolist;
    }

    public void setVipdtolist(List<VipModel> vipdtolist) {
        this.vipdtolist = vipdtolist;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    /**
     * The lists are appended through their own toString, so each element's text comes from
     * VipModel, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "VipDetailModel{" +
                "type='" + type + '\'' +
                ", expirationDateStr='" + expirationDateStr + '\'' +
                ", headImagePath='" + headImagePath + '\'' +
                ", nickName='" + nickName + '\'' +
                ", vipMoneyDTOList=" + vipMoneyDTOList +
                ", vipdtolist=" + vipdtolist +
                ", isExpire='" + isExpire + '\'' +
                '}';
    }
}
