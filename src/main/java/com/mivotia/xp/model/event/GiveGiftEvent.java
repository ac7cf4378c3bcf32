/*
 * Event carrying the gift that was just given.
 */
package com.mivotia.xp.model.event;

import com.mivotia.xp.model.GiftModel;

/**
 * 送出礼物
 */
public class GiveGiftEvent {

    public GiftModel data;

    public GiveGiftEvent(GiftModel data) {
        this.data = data;
    }
}
