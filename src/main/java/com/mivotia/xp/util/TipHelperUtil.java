/*
 * Vibrates the device by a timing pattern and reads the app's own version name and code from the
 * package manager, falling back to "" or 0.
 */
package com.mivotia.xp.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;

/**
 * 震动提示与版本信息
 */
public class TipHelperUtil {

    /**
     * 按 pattern（停/震交替的毫秒数）震动，isRepeat 为 true 时循环
     */
    public static void Vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Repeat index 1 restarts from pattern[1], skipping the first wait; -1 plays the pattern
        // once. E.g. {0, 500, 200, 500} waits 0, buzzes 500 ms, pauses 200 ms and buzzes 500 ms.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 当前版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前版本号
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
