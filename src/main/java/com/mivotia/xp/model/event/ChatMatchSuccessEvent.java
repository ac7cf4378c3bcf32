/*
 * Event carrying the user found when a random chat match succeeds.
 */
package com.mivotia.xp.model.event;

import com.mivotia.xp.model.UserModel;

/**
 * 随聊匹配成功
 */
public class ChatMatchSuccessEvent {

    public UserModel model;//匹配到的用户

    public ChatMatchSuccessEvent(UserModel model) {
        this.model = model;
    }
}
