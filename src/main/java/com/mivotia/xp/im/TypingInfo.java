/*
 * Typing state for one conversation: its type and target id, plus a list of users, each with a
 * voice or text kind and a send time.
 */
package com.mivotia.xp.im;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class TypingInfo {
    public Conversation.ConversationType conversationType;
    public String targetId;
    public List<Typing> typingList;

    public static class Typing {
        public Type type;
        public String userId;
        public long sendTime;

        public enum Type {
            voice, text
        }
    }
}
