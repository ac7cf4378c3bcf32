/*
 * Static overlay for a minimized call. showFloatBox adds a TextView window over other apps through
 * WindowManager; it shows either waiting text or a timer that timeRunnable advances every second
 * on the main looper. Tapping the box hides it and relaunches the call screen with the saved
 * Bundle. All state is static, so at most one box exists, and hideFloatBox stops the timer and
 * removes the view.
 */
package com.mivotia.xp.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

import io.rong.callkit.RongCallAction;

/**
 * 通话最小化后的悬浮窗: 显示通话时长 (未接通时显示等待接听)，点击回到通话界面
 */
public class CallFloatBoxView {
    public static TextView floatView;
    public static WindowManager windowManager;
    public static Handler handler;
    /**
     * Elapsed call seconds, seeded from the bundle's "time" value and incremented on each tick.
     */
    public static long time;
    /**
     * Reposts itself every second until hideFloatBox removes it from the handler.
     */
    public static Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            time++;
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * bundle 为通话界面 onSaveFloatBoxState 保存的数据，其中 action 为打开通话界面的 action
     */
    public static void showFloatBox(final Context context, final Bundle bundle) {
        // Removes any earlier box first, so showFloatBox never leaves two overlays or two running
        // timers.
        hideFloatBox();
        // A main-looper handler lets the timer update the view even if showFloatBox is called from
        // another thread.
        handler = new Handler(Looper.getMainLooper());
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.TOP;
        // Anchored top-right, 200 px below the top edge. FLAG_NOT_FOCUSABLE leaves key input with
        // the app underneath.
        params.y = 200;
        floatView = new TextView(context);
        floatView.setBackgroundColor(Color.parseColor("#CC232625"));
        floatView.setTextColor(Color.WHITE);
        floatView.setPadding(30, 30, 30, 30);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatBox();
                // Reopens the screen by the action it saved, limited to this package. The bundle
                // goes back under "floatbox" so onPostCreate can restore it.
                Intent intent = new Intent(bundle.getString("action"));
                intent.setPackage(context.getPackageName());
                // NEW_TASK is required because the context is not an Activity; BaseCallActivity
                // passes the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("floatbox", bundle);
                intent.putExtra("callAction", RongCallAction.ACTION_RESUME_CALL.getName());
                context.startActivity(intent);
            }
        });
        if (bundle.getBoolean("isDial")) {
            floatView.setText("等待接听");
        } else {
            time = bundle.getLong("time");
            showTime();
            // The first tick comes one second after the initial value is shown, so the display
            // advances once per second.
            handler.postDelayed(timeRunnable, 1000);
        }
        windowManager.addView(floatView, params);
    }

    public static void hideFloatBox() {
        if (floatView != null) {
            // The timer is stopped before the view is removed because the runnable writes to
            // floatView.
            handler.removeCallbacks(timeRunnable);
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    private static void showTime() {
        // Example: 3725 seconds shows 1:02:05; 75 seconds shows 01:15.
        if (time >= 3600) {
            floatView.setText(String.format(Locale.US, "%d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60));
        } else {
            floatView.setText(String.format(Locale.US, "%02d:%02d", time / 60, time % 60));
        }
    }
}
