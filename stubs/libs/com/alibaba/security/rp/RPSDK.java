// Stand-in for the Alibaba Cloud real-person verification SDK com.alibaba.security.rp.RPSDK: a verification answers
// AUDIT_NOT (not passed) on the main thread; the app takes its result from the backend instead.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    public static void initialize(Context context) {
    }

    public static void startVerifyByNative(String verifyToken, Context context, final RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(AUDIT.AUDIT_NOT, String.valueOf(AUDIT.AUDIT_NOT.code));
            }
        });
    }

    public enum AUDIT {
        AUDIT_EXCEPTION(-2), AUDIT_NOT(-1), AUDIT_IN_AUDIT(0), AUDIT_PASS(1), AUDIT_FAIL(2);

        private final int code;

        AUDIT(int code) {
            this.code = code;
        }
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }
}
