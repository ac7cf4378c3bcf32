/*
 * Event carrying the new like state as an int code.
 */
package com.mivotia.xp.model.event;

/**
 * 喜欢状态改变
 */
public class LikeStatusEvent {

    public int likeState;

    public LikeStatusEvent(int likeState) {
        this.likeState = likeState;
    }
}
