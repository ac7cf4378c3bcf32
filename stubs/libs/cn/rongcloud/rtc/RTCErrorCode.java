// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.RTCErrorCode: why an RTC call failed.
package cn.rongcloud.rtc;

public enum RTCErrorCode {
    RongRTCCodeOK(0, "成功"),
    RongRTCCodeIMError(50000, "IM 未连接");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
