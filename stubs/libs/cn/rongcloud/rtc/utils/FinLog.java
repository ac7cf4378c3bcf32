// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.utils.FinLog: the RTC log, written to android.util.Log.
package cn.rongcloud.rtc.utils;

import android.util.Log;

public class FinLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
