/*
 * Loads URLs into ImageViews with Glide through one shared, lazily created instance. Each method
 * applies a different shape or scaling: circle crop, center crop with rounded corners, center
 * crop, or fit center. The last two can bypass the memory cache.
 */
package com.mivotia.xp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class GlideUtil {

    private static GlideUtil instance;

    public static GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * 圆形图片
     */
    public void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public void loadCornerImage(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
        // image. The radius uses system density, e.g. 8 dp at density 3 becomes 24 px.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))).into(imageView);
    }

    /**
     * 普通图片（居中裁剪）
     */
    public void loadImage(Context context, ImageView imageView, String url, boolean skipMemoryCache) {
        // With skipMemoryCache true, the image is neither served from nor kept in Glide's memory
        // cache.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().skipMemoryCache(skipMemoryCache)).into(imageView);
    }

    /**
     * 完整显示的图片（礼物等）
     */
    public void loadImage2(Context context, ImageView imageView, String url, boolean skipMemoryCache) {
        Glide.with(context).load(url).apply(new RequestOptions().fitCenter().skipMemoryCache(skipMemoryCache)).into(imageView);
    }
}
