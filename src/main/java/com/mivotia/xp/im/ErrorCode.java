/*
 * Error codes for local operations, each carrying an int returned by getCode.
 */
package com.mivotia.xp.im;

/**
 * 本地操作的错误码
 */
public enum ErrorCode {
    // 二维码无法识别
    QRCODE_ERROR(1001);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
