/*
 * Event carrying the list of received gifts; the constructor keeps the list it is given rather
 * than a copy.
 */
package com.mivotia.xp.model.event;

import com.mivotia.xp.model.GiftModel;
import java.util.List;

/**
 * 收到的礼物
 */
public class GiftReceiveListEvent {

    public List<GiftModel> datas;

    public GiftReceiveListEvent(List<GiftModel> datas) {
        this.datas = datas;
    }
}
