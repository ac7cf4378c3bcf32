// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2.builder.DownloadBuilder): shows the update dialog and calls its listeners; no download.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {

    private final UIData versionBundle;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    // 不下载: 下载通知、下载中对话框和重新下载的设置都用不上
    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    // 取消时先回调 OnCancelListener，再回调强制更新
    public void executeMission(Context context) {
        // Unlike the library, which downloads the update when asked, here the positive button has
        // no listener, so "立即升级" only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(versionBundle.getTitle())
                .setMessage(versionBundle.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即升级", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                        if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .show();
    }
}
