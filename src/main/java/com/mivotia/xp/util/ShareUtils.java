/*
 * Shows a bottom share sheet for a ShareModel and sends its title, text, link and image to QQ,
 * WeChat or WeChat Moments through the Umeng share SDK. shareOption builds the dialog and keeps it
 * in the static mShareDialog so the button handlers can close it; each platform button calls
 * setContentShow and then dismisses the dialog. setContentShow sends a web link card when a URL is
 * given and an image message otherwise, and reports the outcome with a toast.
 */
package com.mivotia.xp.util;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;

import app.dialog2.CustomDialog;

import com.mivotia.xp.R;
import com.mivotia.xp.model.ShareModel;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 描述:分享工具
 */
public class ShareUtils {

    /**
     * Holds the most recently built dialog. A new shareOption call replaces it, and the click
     * lambdas read this field when clicked, so they dismiss whichever dialog is stored at that
     * moment.
     */
    public static CustomDialog mShareDialog;

    /**
     * 显示分享弹框
     */
    public static void shareOption(Activity context, ShareModel model) {
        // A null model shows nothing.
        if (model == null) return;
        mShareDialog = CustomDialog.Builder.createDefault(context).setLayoutRes(R.layout.dialog_share_layout).setOnClickListener(R.id.tv_cancel, v -> {
            mShareDialog.dismiss();
        }).setOnClickListener(R.id.tv_share_qq, v -> {
            // The bitmap argument is null here, so any image comes from the model's image URL.
            setContentShow(context, model.getTitle(), model.getContent(), model.getUrl(), model.getImageUrl(), null, SHARE_MEDIA.QQ);
            mShareDialog.dismiss();
        }).setOnClickListener(R.id.tv_share_wx, v -> {
            setContentShow(context, model.getTitle(), model.getContent(), model.getUrl(), model.getImageUrl(), null, SHARE_MEDIA.WEIXIN);
            mShareDialog.dismiss();
        }).setOnClickListener(R.id.tv_share_pyq, v -> {
            setContentShow(context, model.getTitle(), model.getContent(), model.getUrl(), model.getImageUrl(), null, SHARE_MEDIA.WEIXIN_CIRCLE);
            mShareDialog.dismiss();
        }).setGravity(Gravity.BOTTOM)
                .setFullWidth().setFromBottom(true).setCancelable(true).setOnKeyListener((dialogInterface, i, keyEvent) -> false).build();
        mShareDialog.show();
    }

    public static WXMediaMessage msg;
    public static IWXAPI wxapi;

    /**
     * 分享好友
     */
    public static void setContentShow(Activity context, String title, @Nullable String content, @Nullable String url, @Nullable String imagrUrl, @Nullable Bitmap bitmap, SHARE_MEDIA share_media) {
        // image is built only from a non-empty image URL and stays null otherwise.
        UMImage image = null;
        if (!TextUtils.isEmpty(imagrUrl))
            image = new UMImage(context, imagrUrl);//网络图片
        // The launcher icon serves as the fallback thumbnail for a link that has no image URL.
        UMImage thumb = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        ShareAction shareAction = new ShareAction(context);
        // Turns the SDK outcome into a toast for success, failure or cancel; onStart does nothing.
        shareAction.setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showShort("分享已取消");
            }
        });
        UMWeb web = null;
        UMImage img = null;
        // A non-empty URL selects a web card, with the network image as its thumbnail when one was
        // given, else the launcher icon.
        if (!TextUtils.isEmpty(url)) {
            web = new UMWeb(url);
            if (image != null) {
                web.setThumb(image);//缩略图
            } else {
                web.setThumb(thumb);//缩略图
            }
        } else {
            // With no URL, the image message uses the network image when no bitmap was passed and
            // an image URL exists; otherwise it is built from the bitmap.
            img = (bitmap == null && image != null) ? image : new UMImage(context, bitmap);
        }
        // All three cases do the same thing: they set the title and description on whichever media
        // was built and attach it. Any other platform reaches share() without media attached.
        switch (share_media) {
            case QQ:
                if (!TextUtils.isEmpty(url)) {
                    web.setTitle(title);//标题
                    web.setDescription(content);//描述
                    shareAction.withMedia(web);
                } else {
                    img.setTitle(title);//标题
                    img.setDescription(content);//描述
                    shareAction.withMedia(img);
                }
                break;
            case WEIXIN:
                if (!TextUtils.isEmpty(url)) {
                    web.setTitle(title);//标题
                    web.setDescription(content);//描述
                    shareAction.withMedia(web);
                } else {
                    img.setTitle(title);//标题
                    img.setDescription(content);//描述
                    shareAction.withMedia(img);
                }
                break;
            case WEIXIN_CIRCLE:
                if (!TextUtils.isEmpty(url)) {
                    web.setTitle(title);//标题
                    web.setDescription(content);//描述
                    shareAction.withMedia(web);
                } else {
                    img.setTitle(title);//标题
                    img.setDescription(content);//描述
                    shareAction.withMedia(img);
                }
                break;
        }
        // Starts the share; the outcome arrives later through the callback above.
        shareAction.share();
    }
}
