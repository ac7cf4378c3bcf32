/*
 * Loads banner images with center crop and the memory cache enabled, through the shared GlideUtil.
 */
package com.mivotia.xp.widget;

import android.content.Context;
import android.widget.ImageView;

import com.mivotia.xp.util.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载
 */
public class CustomImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is cast to String, so banner items must be URL strings.
        GlideUtil.getInstance().loadImage(context, imageView, (String) path, false);
    }
}
