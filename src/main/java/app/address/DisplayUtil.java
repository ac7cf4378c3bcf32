/*
 * Converts dp to whole pixels by multiplying by the screen density and rounding to nearest; dpToPx
 * only forwards to dip2px.
 */
package app.address;

import android.app.Activity;
import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Activity activity, float dpValue) {
        return dip2px(activity, dpValue);
    }
}
