// Stand-in for Umeng U-Share com.umeng.socialize.bean.SHARE_MEDIA: the share/sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
