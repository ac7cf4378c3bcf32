// Stand-in for Umeng U-Share com.umeng.socialize.UMShareAPI: WeChat profile (sign-in) answers with the openid of the
// system property wechat.openid (name and iconurl from wechat.name / wechat.iconurl) when a run sets it, else fails as when
// WeChat is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openid = System.getProperty("wechat.openid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (openid == null) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("2008 错误码：没有安装应用"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("uid", openid);
                data.put("name", System.getProperty("wechat.name"));
                data.put("iconurl", System.getProperty("wechat.iconurl"));
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    // 没有打开过平台的界面，无结果可转交
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
