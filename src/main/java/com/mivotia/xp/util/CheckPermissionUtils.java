/*
 * Helpers for runtime permission results: they check a grant array, turn permission names into a
 * readable list joined by "、", and show a non-cancelable dialog whose two buttons report to one
 * listener.
 */
package com.mivotia.xp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与提示
 */
public class CheckPermissionUtils {

    /**
     * 是否全部授予
     */
    public static boolean allPermissionGranted(int[] grantResults) {
        // An empty array counts as all granted and returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 未授予权限的名称，以“、”分隔
     */
    public static String getNotGrantedPermissionMsg(Context context, List<String> permissions) {
        PackageManager pm = context.getPackageManager();
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            try {
                // The label comes from the system's PermissionInfo. If the name is unknown, the
                // text after the last dot is used, e.g. "android.permission.CAMERA" gives
                // "CAMERA".
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                name = info.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                name = permission.substring(permission.lastIndexOf('.') + 1);
            }
            // Several permissions can share one label, so duplicates are dropped and first-seen
            // order is kept. An empty list yields "".
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        StringBuilder msg = new StringBuilder();
        for (String name : names) {
            if (msg.length() > 0) {
                msg.append("、");
            }
            msg.append(name);
        }
        return msg.toString();
    }

    /**
     * 提示去设置中打开权限：确定为 BUTTON_POSITIVE，取消为 BUTTON_NEGATIVE
     */
    public static void showPermissionAlert(Context context, String content, DialogInterface.OnClickListener listener) {
        // Both buttons share the listener, which tells them apart by its which argument.
        // setCancelable(false) blocks back-press and outside-touch dismissal, so one of the
        // buttons must be chosen.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener)
                .setCancelable(false)
                .create()
                .show();
    }
}
