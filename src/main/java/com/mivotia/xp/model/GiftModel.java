/*
 * Describes one gift as a plain data object: name, image, price, quantity, order number, the
 * giver's avatar and a selection flag. Price and quantity are Strings, so they must be parsed
 * before any sum; Serializable lets an instance travel through Java serialization.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;

/**
 * 礼物
 */

public class GiftModel implements ProguardKeep, Serializable {

    public String id;
    public String giftName;
    public String img;
    /**
     * Price counted in stars; moneyStr is a separate text field that nothing here derives from
     * this one.
     */
    public String money;//价格（星星）
    public String moneyStr;
    public String num;//数量
    public String orderNo;//订单号
    public String headImagePath;//送礼人头像
    /**
     * A primitive that starts false, so a new gift is unselected until setSelect(true) runs.
     */
    public boolean isSelect;//是否选中

    public String getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
