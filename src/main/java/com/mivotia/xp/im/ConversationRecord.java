/*
 * Plain data pair of a conversation's target id and type.
 */
package com.mivotia.xp.im;

import io.rong.imlib.model.Conversation;

/**
 * @desc 保存会话聊天信息
 */
public class ConversationRecord {
    public String targetId;
    public Conversation.ConversationType conversationType;

}
