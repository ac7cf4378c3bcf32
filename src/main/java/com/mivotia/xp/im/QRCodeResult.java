/*
 * Result holder: type says what the QR text is, and userInfoResult carries the user id only for
 * USER_INFO.
 */
package com.mivotia.xp.im;

/**
 * 二维码内容的解析结果
 */
public class QRCodeResult {

    public enum Type {
        USER_INFO,//用户信息
        OTHER//无法识别
    }

    public Type type;
    /**
     * Null unless QRCodeManager found a uid, so check type before reading it.
     */
    public UserInfoResult userInfoResult;

    public QRCodeResult(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public UserInfoResult getUserInfoResult() {
        return userInfoResult;
    }

    /**
     * 用户信息二维码
     */
    public static class UserInfoResult {

        public String userId;

        public UserInfoResult(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
