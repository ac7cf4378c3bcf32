// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.RongRTCEngine: joins a room by id when the IM connection is up, leaves
// it, and answers on the main thread; no audio or video flows.
package cn.rongcloud.rtc;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;
import io.rong.imlib.RongIMClient;

public class RongRTCEngine {
    private static final RongRTCEngine sInstance = new RongRTCEngine();

    public static RongRTCEngine getInstance() {
        return sInstance;
    }

    // 加入房间要求 IM 已连接
    public void joinRoom(final String roomId, final JoinRoomUICallBack callBack) {
        final boolean connected = RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callBack.onUiSuccess(new RongRTCRoom());
                } else {
                    callBack.onUiFailed(RTCErrorCode.RongRTCCodeIMError);
                }
            }
        });
    }

    // 没有媒体流要停, 离开总是成功
    public void quitRoom(String roomId, final RongRTCResultUICallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUiSuccess();
            }
        });
    }
}
