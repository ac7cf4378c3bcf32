// Stand-in for Umeng U-Share com.umeng.socialize.media.UMImage: an image to share, by url or bitmap (not kept: a share
// goes nowhere here).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
