// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.callback.JoinRoomUICallBack: the result of joining a room, on the
// main thread.
package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.room.RongRTCRoom;

public abstract class JoinRoomUICallBack {
    public abstract void onUiSuccess(RongRTCRoom room);

    public abstract void onUiFailed(RTCErrorCode errorCode);
}
