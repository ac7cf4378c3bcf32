// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.callback.RongRTCResultUICallBack: the result of a room operation, on
// the main thread.
package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;

public abstract class RongRTCResultUICallBack {
    public abstract void onUiSuccess();

    public abstract void onUiFailed(RTCErrorCode errorCode);
}
