// Stand-in for RongCloud IMKit 2.x io.rong.imkit.utils.RongDateUtils: the time shown on a conversation row.
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RongDateUtils {

    // 今天显示时分，昨天显示"昨天"，更早显示日期
    public static String getConversationFormatDate(long dateMillis, Context context) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dateMillis);
        Calendar today = Calendar.getInstance();
        if (sameDay(date, today)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date.getTime());
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(date, today)) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(date.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
