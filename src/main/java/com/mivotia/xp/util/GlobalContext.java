package com.mivotia.xp.util;

import android.content.Context;

/**
 * 全局 Application Context, 由 StarApplication 设置
 */
public class GlobalContext {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        // Keeps the application context rather than the given one, so the static field cannot hold
        // an activity. getAppContext returns null until this runs.
        appContext = context.getApplicationContext();
    }
}
