// Stand-in for the RongCloud IM server (not an SDK class): the tokens the backend issued, every user's own copy of the
// messages, typing status, and delivery to the client in this process. Its static methods are the server side that the backend stand-in
// and tests use.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongCloudServer {
    private static final Map<String, String> TOKENS = new HashMap<>();
    // 每个用户自己的一份消息记录
    private static final Map<String, List<Message>> MESSAGES = new HashMap<>();
    private static final List<Runnable> OBSERVERS = new ArrayList<>();
    // 每个用户最近一次接通的通话: 对方 -> 接通时间
    private static final Map<String, Map.Entry<String, Long>> CALLS = new HashMap<>();
    private static int sNextMessageId;

    // 后台登录时发出 IM token
    public static synchronized void registerToken(String token, String userId) {
        TOKENS.put(token, userId);
    }

    public static synchronized String userIdOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    // 清空 token、消息和界面的观察者，对方挂断进行中的通话，客户端退出登录 (测试之间用)
    public static synchronized void reset() {
        if (RongCallClient.getInstance().getCallSession() != null) {
            RongCallClient.getInstance().onRemoteHangUp(RongCallClient.getInstance().getCallSession().getTargetId());
        }
        TOKENS.clear();
        MESSAGES.clear();
        OBSERVERS.clear();
        CALLS.clear();
        RongIMClient.getInstance().logout();
    }

    /**
     * senderUserId 发给 targetId 一条消息: 双方各存一份，收方是本进程连接着的用户时交给客户端
     *
     * @return 发送方的那一份
     */
    public static Message send(Conversation.ConversationType type, String senderUserId, String targetId, MessageContent content) {
        long now = System.currentTimeMillis();
        Message sent = keep(senderUserId, type, targetId, senderUserId, Message.MessageDirection.SEND, content, now);
        // The receiver's copy swaps target and sender and shares the send time, so each user files
        // the message under the other user's id.
        Message received = keep(targetId, type, senderUserId, senderUserId, Message.MessageDirection.RECEIVE, content, now);
        RongIMClient.getInstance().deliver(received, targetId);
        return sent;
    }

    // senderUserId 在与 targetId 的单聊里正在输入 typingContentType (如 RC:TxtMsg) 的消息
    public static void typing(String senderUserId, String targetId, String typingContentType) {
        RongIMClient.getInstance().deliverTyping(Conversation.ConversationType.PRIVATE, senderUserId, targetId, typingContentType);
    }

    // 用户 callerUserId 向本进程连接着的用户发起视频通话
    public static void callFrom(String callerUserId) {
        RongCallClient.getInstance().onRemoteCall(callerUserId, RongCallCommon.CallMediaType.VIDEO);
    }

    // 对方 userId 接听了响铃中的通话
    public static void answerCall(String userId) {
        RongCallClient.getInstance().onRemoteAccept(userId);
    }

    // 对方 userId 挂断 (未接通时为拒绝或取消)
    public static void hangUpCall(String userId) {
        RongCallClient.getInstance().onRemoteHangUp(userId);
    }

    // 通话替身报来: 双方的通话已接通
    public static synchronized void callConnected(String userId, String otherUserId, long time) {
        CALLS.put(userId, new AbstractMap.SimpleEntry<>(otherUserId, time));
        CALLS.put(otherUserId, new AbstractMap.SimpleEntry<>(userId, time));
    }

    // 用户最近一次接通的通话 (对方 -> 接通时间)，没有时为 null (后台替身查询用)
    public static synchronized Map.Entry<String, Long> lastCallOf(String userId) {
        return CALLS.get(userId);
    }

    // 消息记录有变化时在主线程执行 (会话列表、会话界面刷新用)
    public static synchronized void observe(Runnable observer) {
        OBSERVERS.add(observer);
    }

    public static synchronized void unobserve(Runnable observer) {
        OBSERVERS.remove(observer);
    }

    static synchronized Message keep(String ownerUserId, Conversation.ConversationType type, String targetId, String senderUserId,
                                     Message.MessageDirection direction, MessageContent content, long sentTime) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(++sNextMessageId);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(direction);
        message.setSentTime(sentTime);
        List<Message> list = MESSAGES.get(ownerUserId);
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(ownerUserId, list);
        }
        list.add(message);
        changed();
        return message;
    }

    // ownerUserId 那一份消息记录 (服务器保存的内容)
    public static synchronized List<Message> messagesOf(String ownerUserId) {
        List<Message> list = MESSAGES.get(ownerUserId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public static synchronized void changed() {
        // Observers are only posted, so they run later on the main thread, whatever thread changed
        // the messages.
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable observer : OBSERVERS) {
            handler.post(observer);
        }
    }
}
