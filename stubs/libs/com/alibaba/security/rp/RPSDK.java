// Stand-in for the Alibaba Cloud real-person verification SDK com.alibaba.security.rp.RPSDK: a verification answers
// AUDIT_NOT (not passed) on the main thread, unless a test sets another result with setAuditResult.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    private static AUDIT sAuditResult = AUDIT.AUDIT_NOT;

    public static void initialize(Context context) {
    }

    public static void startVerifyByNative(String verifyToken, Context context, final RPCompletedListener listener) {
        final AUDIT audit = sAuditResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(audit, String.valueOf(audit.code));
            }
        });
    }

    // 仅供测试: 之后的认证答复这个结果 (null 恢复为 AUDIT_NOT)
    public static void setAuditResult(AUDIT audit) {
        sAuditResult = audit == null ? AUDIT.AUDIT_NOT : audit;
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
