// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.RTCErrorCode: why an RTC call failed.
package cn.rongcloud.rtc;

public enum RTCErrorCode {
    RongRTCCodeIMError("IM 未连接");

    private final String reason;

    RTCErrorCode(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
