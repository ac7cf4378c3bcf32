/*
 * Returns 3 when reqGlEsVersion is at least 0x30000 (major version 3 in the high 16 bits),
 * otherwise 2.
 */
package app.hashkey.render;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 设备支持的 OpenGL ES 主版本 (3 或 2)
 */
public class GlVersionHelper {

    public static int getGlVersion(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x30000 ? 3 : 2;
    }
}
