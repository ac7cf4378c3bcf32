/*
 * Shows a long or short toast from any thread. It cancels the current toast through ToastUtils and
 * stores the new one in ToastUtils.sToast.
 */
package com.mivotia.xp.util;

import android.os.Looper;
import android.widget.Toast;

/**
 * 显示 Toast（ToastUtils 的 showShort / showLong 调用），新的 Toast 取代上一个
 */
public class ToastUtil {

    public static void shortShow(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // Off the main looper, the call is posted to ToastUtils.HANDLER and retried there; the
        // toast is built and shown only on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ToastUtils.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
            return;
        }
        ToastUtils.cancel();
        // GlobalContext.setAppContext must have run before this, since its context builds the
        // toast.
        ToastUtils.sToast = Toast.makeText(GlobalContext.getAppContext(), text, duration);
        ToastUtils.sToast.show();
    }
}
