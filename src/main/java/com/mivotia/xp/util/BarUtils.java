/*
 * Adjusts the activity window's status bar in three ways: a see-through black scrim over
 * full-screen content, dark or light icons, or a solid color chosen by API level. Each method
 * works on the window and its decor view directly. setStatusBarColor calls setStatusBarLightMode
 * on API 23 and up.
 */
package com.mivotia.xp.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class BarUtils {

    /**
     * 内容延伸到状态栏下，状态栏为半透明黑色，alpha 0~255（0 为全透明）
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ing keeps flags already set by other code. LAYOUT_FULLSCREEN lets content draw under
        // the status bar, and LAYOUT_STABLE keeps the insets steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Only alpha varies; for example, alpha 128 gives 0x80000000, half-transparent black.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * 状态栏亮色模式（深色图标）
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect from API 23. The else branch clears just
        // that bit and leaves the others.
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * 设置状态栏颜色；6.0 以下不能用深色图标，改用 lowApiColor，以免白色图标看不清
     */
    public static void setStatusBarColor(Activity activity, int color, int lowApiColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
            setStatusBarLightMode(activity, true);
        } else {
            window.setStatusBarColor(lowApiColor);
        }
    }
}
