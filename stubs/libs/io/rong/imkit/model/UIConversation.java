// Stand-in for RongCloud IMKit 2.x io.rong.imkit.model.UIConversation: one row of the conversation list (title and
// portrait from the user info cache, latest message text, time, unread count).
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private MessageContent messageContent;
    private long time;
    private int unReadMessageCount;
    private UnreadRemindType unReadType = UnreadRemindType.REMIND_WITH_COUNTING;
    private String extra;

    /**
     * context and gatherState are ignored in this stub, while IMKit uses gatherState to build an
     * aggregated row for a whole conversation type.
     */
    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        UIConversation uiConversation = new UIConversation();
        uiConversation.conversationType = conversation.getConversationType();
        uiConversation.targetId = conversation.getTargetId();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        uiConversation.title = userInfo != null ? userInfo.getName() : conversation.getTargetId();
        uiConversation.iconUrl = userInfo != null ? userInfo.getPortraitUri() : null;
        uiConversation.messageContent = conversation.getLatestMessage();
        uiConversation.time = conversation.getSentTime();
        uiConversation.unReadMessageCount = conversation.getUnreadMessageCount();
        return uiConversation;
    }

    // 消息在列表和会话里显示的文字
    public static Spannable contentSummary(MessageContent content) {
        String text;
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            text = "[图片]";
        } else if (content instanceof CallSTerminateMessage) {
            text = "[视频通话] " + ((CallSTerminateMessage) content).getExtra();
        } else if (content instanceof ContactNotificationMessage) {
            text = ((ContactNotificationMessage) content).getMessage();
        } else {
            // Types other than the four above get this fixed text in this stub, while IMKit asks
            // each message type's registered provider for its summary.
            text = "[当前版本暂不支持查看此消息]";
        }
        return new SpannableString(text == null ? "" : text);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public Spannable getConversationContent() {
        return contentSummary(messageContent);
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        return unReadType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public enum UnreadRemindType {
        REMIND_ONLY, REMIND_WITH_COUNTING, NO_REMIND
    }
}
