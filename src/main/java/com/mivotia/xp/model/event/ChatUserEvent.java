/*
 * Event carrying the other party's user data for a conversation.
 */
package com.mivotia.xp.model.event;

import com.mivotia.xp.model.UserModel;

/**
 * 会话对方的用户信息
 */
public class ChatUserEvent {

    public UserModel model;

    public ChatUserEvent(UserModel model) {
        this.model = model;
    }
}
