/*
 * Turns scanned QR text into a result. Text that parses as a hierarchical URI with a non-empty
 * "uid" query parameter becomes USER_INFO carrying that id; empty text and everything else become
 * OTHER.
 */
package com.mivotia.xp.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 识别二维码内容：本应用的邀请二维码为 邀请地址?uid=用户id（见 InviteFriendsDetailActivity），即该用户的信息
 */
public class QRCodeManager {

    public Context context;

    public QRCodeManager(Context context) {
        this.context = context;
    }

    public QRCodeResult getQRCodeType(String content) {
        if (!TextUtils.isEmpty(content)) {
            Uri uri = Uri.parse(content);
            // Opaque URIs such as "mailto:x" throw on getQueryParameter, so they are filtered out
            // first.
            if (uri.isHierarchical()) {
                String userId = uri.getQueryParameter("uid");
                if (!TextUtils.isEmpty(userId)) {
                    QRCodeResult result = new QRCodeResult(QRCodeResult.Type.USER_INFO);
                    result.userInfoResult = new QRCodeResult.UserInfoResult(userId);
                    return result;
                }
            }
        }
        return new QRCodeResult(QRCodeResult.Type.OTHER);
    }
}
