// Stand-in for RongCloud IMKit 2.x io.rong.imkit.utilities.RongUtils: where saved pictures go.
package io.rong.imkit.utilities;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class RongUtils {

    public static String getImageSavePath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RongCloud");
        dir.mkdirs();
        return dir.getPath();
    }
}
