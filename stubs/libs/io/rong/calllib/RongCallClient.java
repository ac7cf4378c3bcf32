// Stand-in for RongCloud CallLib io.rong.calllib.RongCallClient: one 1:1 call at a time, signalled through RongCloudServer,
// moving through ringing, connected and hung up with empty video views and no media.
package io.rong.calllib;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;
import java.util.UUID;

import io.rong.callkit.RongCallAction;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongCallClient {
    // 无人接听 60 秒后结束
    private static final long RINGING_TIMEOUT = 60 * 1000L;
    private static RongCallClient sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRongCallListener callListener;
    private RongCallSession session;
    private final Runnable noResponse = new Runnable() {
        @Override
        public void run() {
            end(RongCallCommon.CallDisconnectedReason.NO_RESPONSE);
        }
    };

    public static RongCallClient getInstance() {
        if (sInstance == null) {
            sInstance = new RongCallClient();
        }
        return sInstance;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    /**
     * The stub ignores conversationType, userIds, observerUserIds and extra, and only ever calls
     * targetId, whereas CallLib invites the users listed in userIds.
     */
    public void startCall(Conversation.ConversationType conversationType, String targetId, List<String> userIds, List<String> observerUserIds,
                          RongCallCommon.CallMediaType mediaType, String extra) {
        String selfUserId = RongIMClient.getInstance().getCurrentUserId();
        final RongCallSession callSession = newSession(targetId, mediaType, selfUserId, selfUserId);
        final SurfaceView localVideo = callSession.participantProfileList.get(0).videoView;
        session = callSession;
        // The stub reports the remote user as ringing at once, with no signal from the other side,
        // whereas CallLib waits for the callee's device to report ringing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callListener != null) {
                    callListener.onCallOutgoing(callSession, localVideo);
                    callListener.onRemoteUserRinging(callSession.targetId);
                }
            }
        });
        handler.postDelayed(noResponse, RINGING_TIMEOUT);
    }

    // 接听呼入的通话
    public void acceptCall(String callId) {
        if (session != null && session.callId.equals(callId) && session.activeTime == 0) {
            connect();
        }
    }

    // 未接通时自己拨出的为取消，呼入的为拒绝
    public void hangUpCall(String callId) {
        if (session != null && session.callId.equals(callId)) {
            end(session.activeTime > 0 ? RongCallCommon.CallDisconnectedReason.HANGUP
                    : session.inviterUserId.equals(session.selfUserId) ? RongCallCommon.CallDisconnectedReason.CANCEL
                    : RongCallCommon.CallDisconnectedReason.REJECT);
        }
    }

    // 没有摄像头可切换
    public void switchCamera() {
    }

    public void setEnableSpeakerphone(boolean enabled) {
        ((AudioManager) ActivityThread.currentApplication().getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(enabled);
    }

    // 本替身不向界面要权限，这两个回复无事可做
    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    // 没有视频帧可交给监听
    public void registerVideoFrameListener(IVideoFrameListener listener) {
    }

    /**
     * 服务端信令 (RongCloudServer.callFrom): 有人呼叫本进程连接着的用户，像 CallKit 一样用 VoIP action 打开本应用的通话界面
     */
    public void onRemoteCall(String callerUserId, RongCallCommon.CallMediaType mediaType) {
        String selfUserId = RongIMClient.getInstance().getCurrentUserId();
        if (session != null || selfUserId == null) {
            return;
        }
        session = newSession(callerUserId, mediaType, selfUserId, callerUserId);
        handler.postDelayed(noResponse, RINGING_TIMEOUT);
        Application context = ActivityThread.currentApplication();
        Intent intent = new Intent(mediaType == RongCallCommon.CallMediaType.AUDIO
                ? "io.rong.intent.action.voip.SINGLEAUDIO" : "io.rong.intent.action.voip.SINGLEVIDEO");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("callSession", session);
        intent.putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.getName());
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    // 服务端信令 (RongCloudServer.answerCall): 对方接听了本方拨出的通话
    public void onRemoteAccept(String userId) {
        if (session != null && session.activeTime == 0 && session.targetId.equals(userId)
                && session.inviterUserId.equals(session.selfUserId)) {
            connect();
        }
    }

    // 服务端信令 (RongCloudServer.hangUpCall): 对方挂断、拒绝或取消
    public void onRemoteHangUp(String userId) {
        if (session != null && session.targetId.equals(userId)) {
            end(session.activeTime > 0 ? RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP
                    : session.inviterUserId.equals(session.selfUserId) ? RongCallCommon.CallDisconnectedReason.REMOTE_REJECT
                    : RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL);
        }
    }

    private RongCallSession newSession(String targetId, RongCallCommon.CallMediaType mediaType, String selfUserId, String inviterUserId) {
        RongCallSession callSession = new RongCallSession();
        callSession.callId = UUID.randomUUID().toString();
        callSession.targetId = targetId;
        callSession.mediaType = mediaType;
        callSession.selfUserId = selfUserId;
        callSession.inviterUserId = inviterUserId;
        callSession.startTime = System.currentTimeMillis();
        Application context = ActivityThread.currentApplication();
        CallUserProfile self = new CallUserProfile(selfUserId, mediaType);
        // These are blank SurfaceViews that never show camera or remote video, unlike CallLib,
        // which renders the streams into them.
        self.videoView = new SurfaceView(context);
        CallUserProfile remote = new CallUserProfile(targetId, mediaType);
        remote.videoView = new SurfaceView(context);
        callSession.participantProfileList.add(self);
        callSession.participantProfileList.add(remote);
        return callSession;
    }

    private void connect() {
        handler.removeCallbacks(noResponse);
        final RongCallSession callSession = session;
        callSession.activeTime = System.currentTimeMillis();
        RongCloudServer.callConnected(callSession.selfUserId, callSession.targetId, callSession.activeTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callListener != null) {
                    CallUserProfile remote = callSession.participantProfileList.get(1);
                    callListener.onCallConnected(callSession, callSession.participantProfileList.get(0).videoView);
                    // The userType argument is fixed at 1 here, where CallLib passes the joining
                    // user's actual type.
                    callListener.onRemoteUserJoined(remote.getUserId(), remote.getMediaType(), 1, remote.videoView);
                }
            }
        });
    }

    private void end(final RongCallCommon.CallDisconnectedReason reason) {
        handler.removeCallbacks(noResponse);
        final RongCallSession callSession = session;
        session = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callListener != null) {
                    callListener.onCallDisconnected(callSession, reason);
                }
            }
        });
    }
}
