// Stand-in for RongCloud IMLib 2.x io.rong.imlib.RongIMClient: connects with a token that RongCloudServer knows, keeps and
// reads the current user's messages there, and reports typing status on the main thread; messages for the user signed in
// here while not connected come as a push, none within the quiet hours.
package io.rong.imlib;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

public class RongIMClient {
    private static final RongIMClient sInstance = new RongIMClient();
    private static TypingStatusListener sTypingStatusListener;
    // 输入状态 6 秒内没有更新即为停止输入
    private static final long TYPING_TIMEOUT = 6000;
    private final Map<String, Runnable> typingStops = new HashMap<>();

    private String currentUserId;
    // 本机登录过的用户: 连接断开后发给他的消息走推送
    private String deviceUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    // 免打扰: 从 quietStartTime (HH:mm:ss) 起 quietSpanMinutes 分钟
    private String quietStartTime;
    private int quietSpanMinutes;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        sInstance.status = ConnectionStatusListener.ConnectionStatus.CONNECTING;
        post(new Runnable() {
            @Override
            public void run() {
                String userId = RongCloudServer.userIdOf(token);
                if (userId == null) {
                    sInstance.status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                sInstance.currentUserId = userId;
                sInstance.deviceUserId = userId;
                sInstance.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return sInstance;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        sTypingStatusListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    // 与服务器同进程，没有时差
    public long getDeltaTime() {
        return 0;
    }

    public void disconnect() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    // 退出登录后不再收推送
    public void logout() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        currentUserId = null;
        deviceUserId = null;
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        quietStartTime = startTime;
        quietSpanMinutes = spanMinutes;
        done(callback);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        quietStartTime = null;
        quietSpanMinutes = 0;
        done(callback);
    }

    // 会话按最后一条消息的时间倒序
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        Map<String, Conversation> conversations = new LinkedHashMap<>();
        for (Message message : RongCloudServer.messagesOf(currentUserId)) {
            String key = message.getConversationType().getName() + "/" + message.getTargetId();
            Conversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new Conversation();
                conversation.setConversationType(message.getConversationType());
                conversation.setTargetId(message.getTargetId());
                conversations.put(key, conversation);
            }
            conversation.setLatestMessage(message.getContent());
            conversation.setSentTime(message.getSentTime());
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        final List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation o1, Conversation o2) {
                return Long.compare(o2.getSentTime(), o1.getSentTime());
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    /**
     * oldestMessageId 之前 (-1 为最新) 的 count 条消息，新的在前
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        List<Message> all = RongCloudServer.messagesOf(currentUserId);
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
            Message message = all.get(i);
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)
                    && (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId)) {
                list.add(message);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        for (Message message : RongCloudServer.messagesOf(currentUserId)) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                message.getReceivedStatus().setRead();
            }
        }
        RongCloudServer.changed();
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(true);
                }
            });
        }
    }

    /**
     * pushContent and pushData are ignored in this stub, where a push shows text taken from the
     * message content, while IMLib uses them for the recipient's remote notification.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                    }
                });
            }
            return;
        }
        Message sent = RongCloudServer.send(message.getConversationType(), currentUserId, message.getTargetId(), message.getContent());
        message.setMessageId(sent.getMessageId());
        message.setSentTime(sent.getSentTime());
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    // 只存在本地 (对方看不到)
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        // sentStatus is not stored in this stub, unlike IMLib, which saves the inserted message
        // with the given sent status.
        Message message = RongCloudServer.keep(currentUserId, type, targetId, currentUserId, Message.MessageDirection.SEND, content, sentTime);
        reply(callback, message);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = RongCloudServer.keep(currentUserId, type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content, sentTime);
        message.setReceivedStatus(receivedStatus);
        reply(callback, message);
    }

    // 服务器把发给 ownerUserId 的消息交到本进程: 连接着时界面随 RongCloudServer.changed 刷新，断开后走推送
    void deliver(Message message, String ownerUserId) {
        boolean online = status == ConnectionStatusListener.ConnectionStatus.CONNECTED && ownerUserId.equals(currentUserId);
        if (!online && ownerUserId.equals(deviceUserId)) {
            push(message);
        }
    }

    // 服务器把 senderUserId 的输入状态交到本进程 (会话的 targetId 即对方)
    void deliverTyping(final Conversation.ConversationType type, final String senderUserId, String ownerUserId, String typingContentType) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || !ownerUserId.equals(currentUserId)) {
            return;
        }
        final String key = type.getName() + "/" + senderUserId;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable stop = new Runnable() {
            @Override
            public void run() {
                typingStops.remove(key);
                typingChanged(type, senderUserId, Collections.<TypingStatus>emptyList());
            }
        };
        Runnable previous = typingStops.put(key, stop);
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        final TypingStatus typingStatus = new TypingStatus(senderUserId, typingContentType, System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                typingChanged(type, senderUserId, Collections.singletonList(typingStatus));
            }
        });
        handler.postDelayed(stop, TYPING_TIMEOUT);
    }

    private static void typingChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
        if (sTypingStatusListener != null) {
            sTypingStatusListener.onTypingStatusChanged(type, targetId, typingStatusSet);
        }
    }

    private boolean inQuietHours() {
        if (quietStartTime == null) {
            return false;
        }
        String[] parts = quietStartTime.split(":");
        int start = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minute - start + 24 * 60) % (24 * 60) < quietSpanMinutes;
    }

    // 未连接时由推送通道送达: 发 MESSAGE_ARRIVED 广播给本应用的 PushMessageReceiver; 免打扰时段内不推送
    private void push(Message message) {
        if (inQuietHours()) {
            return;
        }
        Application context = ActivityThread.currentApplication();
        PushNotificationMessage push = new PushNotificationMessage();
        push.setConversationType(RongPushClient.ConversationType.valueOf(message.getConversationType().name()));
        push.setTargetId(message.getTargetId());
        push.setPushTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            push.setPushContent(((TextMessage) content).getContent());
        } else if (content instanceof ContactNotificationMessage) {
            push.setPushContent(((ContactNotificationMessage) content).getMessage());
        }
        Intent intent = new Intent("io.rong.push.intent.MESSAGE_ARRIVED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("pushType", PushType.RONG.getName());
        intent.putExtra("message", push);
        context.sendBroadcast(intent);
    }

    private static <T> void reply(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private static void done(final OperationCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), DISCONNECTED(2), KICKED_OFFLINE_BY_OTHER_CLIENT(3), TOKEN_INCORRECT(4);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * Only one code exists in this stub, while IMLib's ErrorCode has many more.
     */
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
