/*
 * Shows short or long toasts by turning the text into a String and passing it to ToastUtil, and
 * cancels the toast held in sToast.
 */
package com.mivotia.xp.util;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static final int COLOR_DEFAULT = 0xFEFFFFFF;
    public static Toast sToast;
    public static int sGravity  = -1;
    public static int sXOffset  = -1;
    public static int sYOffset  = -1;
    public static int sBgColor  = COLOR_DEFAULT;
    public static int sBgResource = -1;
    public static int sMsgColor = COLOR_DEFAULT;

    /**
     * The constructor throws, so the class is used only through its static members.
     */
    public ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Cancel the toast.
     */
    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void showShort(@NonNull final CharSequence text) {
        ToastUtil.shortShow(text.toString());
    }
    public static void showLong(@NonNull final CharSequence text) {
        ToastUtil.show(text.toString());
    }

}
