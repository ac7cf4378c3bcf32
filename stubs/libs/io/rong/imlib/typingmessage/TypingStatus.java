// Stand-in for RongCloud IMLib 2.x io.rong.imlib.typingmessage.TypingStatus: who is typing, what kind of message and since when.
package io.rong.imlib.typingmessage;

public class TypingStatus {
    private final String userId;
    private final String typingContentType;
    private final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }

    public String getUserId() {
        return userId;
    }

    // 正在输入的消息类型, 如 RC:TxtMsg, RC:VcMsg
    public String getTypingContentType() {
        return typingContentType;
    }

    public long getSentTime() {
        return sentTime;
    }
}
