// Stand-in for RongCloud io.rong.common.RLog: the SDK's log, written to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
