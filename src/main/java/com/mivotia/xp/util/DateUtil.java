/*
 * Static helpers that turn epoch milliseconds, Date objects and strings into one another with
 * SimpleDateFormat and Calendar, mostly in the device's default time zone. format and parse are
 * the core pair; getDatePattern supplies the FORMAT_LONG default that getNow, getYear(Date),
 * parse(String) and countDays(String) rely on. The relative-time helpers measure against
 * System.currentTimeMillis(), and iydFormatDateLong reads the day, hour, minute and second split
 * produced by calTDOAOfNow through the KEY_ constants. Besides the public pattern strings, the one
 * shared object is ymd, which formatYmd locks before use; every other method builds a fresh
 * formatter per call.
 */
package com.mivotia.xp.util;

import android.text.TextUtils;
import android.util.SparseArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtil {
    public static String FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
    public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";//精确到毫秒的完整时间 
    public static String FORMAT_FULL_No_Blank = "yyyy_MM_dd_HH_mm_ss_S";//精确到毫秒的完整时间 
    public static String FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";//长时间格式 
    public static String FORMAT_LONG_No_Second = "yyyy-MM-dd HH:mm";//去除秒的长时间格式
    public static String FORMAT_SHORT_CN = "yyyy年MM月dd日";
    public static String FORMAT_SHORT_CN3 = "yyyy年MM月dd日HH:mm";//短时间格式带冒号的
    public static String FORMAT_SHORT = "yyyy-MM-dd";//短时间格式 
    public static String FORMAT_SHORT_EN = "yyyy     .     MM     .     dd";
    public static String FORMAT_HOUR_MINUTE = "HH:mm";// 时间格式，时分
    public static String FORMAT_HOUR_MINUTE_2 = "HH点mm分";// 时间格式，时分
    public static String FORMAT_HOUR_MINUTE_3 = "HH:mm:ss";// 时间格式，时分秒
    public static String FORMAT_SHORT_NO_DAY = "yyyy年MM月";
    public static String FORMAT_SHORT_WITH_PARENTHESIS = "MM月dd日(yyyy年)";
    public static String FORMAT_SHORT_No_year = "MM-dd";
    public static String FORMAT_SHORT_No_year_WITH_CHINESE = "MM月dd日";
    public static String FORMAT_MEDIA_TYPE = "yyyyMMddHHmmss";//多媒体命名用的长时间格式
    public static String FORMAT_MEDIA_TYPE_2 = "yyyyMMdd";//多媒体命名用的日期格式
    public static String FORMAT_ALL_TYPE = "yyyy.MM.dd HH:mm:ss";//点分隔的长时间格式
    public static String FORMAT_SPRIT = "yyyy/MM/dd";//短时间格式 
    /**
     * Shared formatter, so callers must lock on it as formatYmd does, because a SimpleDateFormat
     * keeps parsing and formatting state between calls.
     */
    public static SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取格式化时间
     *
     * @param offset 偏移量
     * @param format 时间格式
     * @return
     */
    public String getFormatedDateString(int offset, String format) {
        // Accepted whole-hour offsets run from -12 to 13 inclusive; anything outside falls back to
        // zero hours.
        if (offset > GMT_12 || offset < GMT_M_12) {
            offset = 0;
        }
        // Converts hours to milliseconds, the unit TimeZone uses, e.g. an offset of 8 gives
        // 28,800,000.
        int rawoffset = offset * 60 * 60 * 1000;
        String[] ids = TimeZone.getAvailableIDs(rawoffset);
        TimeZone timezone;
        // When no zone ID has that raw offset, the device default zone is used instead of the
        // requested offset.
        if (ids.length == 0) {
            timezone = TimeZone.getDefault();
        } else {
            // A SimpleTimeZone built from only a raw offset has no daylight-saving rules, so the
            // result is a fixed offset whatever zone the first ID names.
            timezone = new SimpleTimeZone(rawoffset, ids[0]);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(timezone);
        return sdf.format(new Date());
    }

    /**
     * Lower and upper bounds for the hour offset checked in getFormatedDateString.
     */
    private final static int GMT_M_12 = -12;
    private final static int GMT_12 = 13;

    /**
     * 获取年
     *
     * @return
     */
    public static String getYear(Date date) {
        // format(date) yields the yyyy-MM-dd HH:mm:ss pattern, so the first four characters are
        // the year; a null date formats to "" and the substring then throws
        // StringIndexOutOfBoundsException.
        return DateUtil.format(date).substring(0, 4);
    }

    /**
     * 一天的时间
     */
    public static final int TWENTY_FOUR = 24;
    /**
     * 一小时的时间
     */
    public static final int SIXTY = 60;
    public static final int THOUSAND = 1000;
    /**
     * 剩余天数
     */
    public static final int KEY_DAYS = 0;
    /**
     * 剩余小时数
     */
    public static final int KEY_HOURS = 1;
    /**
     * 剩余分钟数
     */
    public static final int KEY_MINUTES = 2;
    /**
     * 剩余秒数
     */
    public static final int KEY_SECONDS = 3;

    /**
     * 多少时间前默认以毫秒为单位
     *
     * @param millis 时间毫秒值
     * @return
     */
    public static SparseArray<Long> calTDOAOfNow(long millis) {
        SparseArray<Long> tDOA = new SparseArray<Long>();
        // 增量值 = 当前时间 - 毫秒时间
        long delta = System.currentTimeMillis() - millis;
        // Each unit is taken modulo the next larger unit, so 90,061,000 ms splits into 1 day, 1
        // hour, 1 minute and 1 second. A future timestamp gives a negative delta, and every
        // component is then zero or negative because Java's % keeps the sign.
        long s = TimeUnit.MILLISECONDS.toSeconds(delta) % 60;
        long m = TimeUnit.MILLISECONDS.toMinutes(delta) % 60;
        long h = TimeUnit.MILLISECONDS.toHours(delta) % 24;
        long d = TimeUnit.MILLISECONDS.toDays(delta);
        tDOA.put(KEY_DAYS, d);
        tDOA.put(KEY_HOURS, h);
        tDOA.put(KEY_MINUTES, m);
        tDOA.put(KEY_SECONDS, s);
        return tDOA;
    }

    /**
     * Compares years as returned by getYearViaDate; both sides share the same base, so equality
     * still means the same calendar year in the default zone.
     */
    public static boolean isCY(Date date) {
        //今年获取年方法，废弃的方法
        int year = DateUtil.getYearViaDate(new Date());
        //输入时间的年
        int yearType = DateUtil.getYearViaDate(date);
        return year == yearType;
    }

    public static boolean isCY(long ldate) {
        //今年获取年方法，废弃的方法
        int year = DateUtil.getYearViaDate(new Date());
        //输入时间的年
        int yearType = DateUtil.getYearViaDate(new Date(ldate));
        return year == yearType;
    }


    /**
     * Whole hours only, truncated, so 7199 seconds gives "1".
     */
    public static String companyTimeOnlyHour(int s) {
        //小时
        int hours = s / 3600;
        return hours + "";
    }

    public static String companyTimeNoSecond(int s) {
        //小时
        int hours = s / 3600;
        String hourtemp = "0" + hours;
        //是否大于10小时
        String hour = "";
        // With three or more hour digits the string is longer than three characters, so only the
        // leading zero is dropped and the full count is kept, e.g. 123 hours stays "123";
        // otherwise the last two characters give a two-digit hour such as "05" or "12".
        if (hourtemp.length() > 3) {
            hour = hourtemp.substring(1, hourtemp.length());
        } else {
            hour = hourtemp.substring(hourtemp.length() - 2, hourtemp.length());
        }

        //分钟
        int minutes = (s - (hours * 3600)) / 60;
        String mintuetemp = "0" + minutes;
        String mintue = mintuetemp.substring(mintuetemp.length() - 2, mintuetemp.length());

        //秒钟
        long seconds = (s - (hours * 3600) - (minutes * 60));
        String secondtemp = "0" + seconds;
        String second = secondtemp.substring(secondtemp.length() - 2, secondtemp.length());

        // At most two units are shown and seconds appear only when hours and minutes are both
        // zero, e.g. 3725 seconds gives "01小时02分" and 45 seconds gives "45秒".
        if (hours > 0) {
            if (minutes > 0) {
                return hour + "小时" + mintue + "分";
            } else {
                return hour + "小时";
            }
        } else {
            if (minutes > 0) {
                return mintue + "分";
            } else {
                return second + "秒";
            }
        }
    }

    public static String companyTimeOther(int s) {
        //小时
        int hours = s / 3600;
        String hourtemp = "0" + hours;
        // Keeping only the last two characters means hour counts of 100 or more lose their leading
        // digits, e.g. 125 hours shows as "25".
        String hour = hourtemp.substring(hourtemp.length() - 2, hourtemp.length());
        //分钟
        int minutes = (s - (hours * 3600)) / 60;
        String mintuetemp = "0" + minutes;
        String mintue = mintuetemp.substring(mintuetemp.length() - 2, mintuetemp.length());

        // Both units are always printed, even when zero, e.g. 60 seconds gives "00小时01分钟".
        return hour + "小时" + mintue + "分钟";
    }


    public static String companyTime(int s) {
        //小时
        int hours = s / 3600;
        String hourtemp = "0" + hours;
        String hour = hourtemp.substring(hourtemp.length() - 2, hourtemp.length());
        //分钟
        int minutes = (s - (hours * 3600)) / 60;
        String mintuetemp = "0" + minutes;
        String mintue = mintuetemp.substring(mintuetemp.length() - 2, mintuetemp.length());

        if (hours > 0) {
            if (minutes > 0) {
                return hour + "小时" + mintue + "分钟";
            } else {
                return hour + "小时";
            }
        } else {
            if (minutes > 0) {
                return mintue + "分钟";
            } else {
                // Seconds are never shown, so any input under 60 seconds, not only zero, returns
                // "0秒".
                return "0秒";
            }
        }
    }

    /**
     * 分钟和秒数以单引号和双引号表示
     *
     * @param s
     * @return
     */
    public static String companyTime2(int s) {
        //小时
        int hours = s / 3600;
        String hourtemp = "0" + hours;
        String hour = hourtemp.substring(hourtemp.length() - 2, hourtemp.length());
        //分钟
        int minutes = (s - (hours * 3600)) / 60;
        String mintuetemp = "0" + minutes;
        String mintue = mintuetemp.substring(mintuetemp.length() - 2, mintuetemp.length());

        //秒钟
        long seconds = (s - (hours * 3600) - (minutes * 60));
        String secondtemp = "0" + seconds;
        String second = secondtemp.substring(secondtemp.length() - 2, secondtemp.length());

        if (hours > 0) {
            // Hours are shown with the Chinese unit, minutes with one apostrophe and seconds with
            // two, e.g. 3725 seconds gives "01小时02'05''".
            return hour + "小时" + mintue + "'" + second + "''";
        } else {
            if (minutes > 0) {
                return mintue + "'" + second + "''";
            } else {
                return second + "''";
            }
        }
    }


    /**
     * 将秒数格式化为 HH:mm:ss
     *
     * @param s
     * @return
     */
    public static String calculationsTime(int s) {
        String c;
        // Zero is handled directly; the general branch would produce the same string. Hours are
        // cut to two digits, so 3725 seconds gives "01:02:05".
        if (s == 0) {
            c = "00:00:00";
        } else {
            int h = s / 3600;
            String ht = "0" + h;
            ht = ht.substring(ht.length() - 2, ht.length());
            int m = (s - (h * 3600)) / 60;
            String mt = "0" + m;
            mt = mt.substring(mt.length() - 2, mt.length());
            long sc = (s - (h * 3600) - (m * 60));
            String st = "0" + sc;
            st = st.substring(st.length() - 2, st.length());
            c = ht + ":" + mt + ":" + st;
        }
        return c;
    }

    /**
     * 将毫秒数格式化为 mm:ss
     *
     * @param sec
     * @return
     */
    public static String calculationsTimeNoHour(long sec) {
        // The input is in milliseconds; integer division drops the sub-second part, so anything
        // under 1000 ms takes the "00:00" branch.
        long ms = sec / 1000;
        String c;
        if (ms == 0) {
            c = "00:00";
        } else {
            int h = (int) (ms / 3600);
            // Minutes are taken within the hour, so any whole hours drop out of the result.
            int m = ((int) (ms - (h * 3600))) / 60;
            String mt = "0" + m;
            mt = mt.substring(mt.length() - 2, mt.length());
            // Hours are not subtracted here, but h*3600 always ends in two zeros, so the last two
            // digits kept below are still the seconds: 3,725,000 ms gives sc 3605 and the result
            // "02:05".
            long sc = (ms - (m * 60));
            String st = "0" + sc;
            st = st.substring(st.length() - 2, st.length());
            c = mt + ":" + st;
        }
        return c;
    }


    /**
     * 当前日期前或后几天
     *
     * @param d   日期
     * @param day 偏移天数
     * @return
     */
    public static Date addDay(Date d, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.add carries into larger fields, so adding days across a month or year end moves
        // the month and year too; a negative count goes backwards.
        c.add(Calendar.DATE, day);
        return c.getTime();
    }

    /**
     * 当前日期前或后几个月
     *
     * @param d    日期
     * @param mont 偏移月数
     * @return
     */
    public static Date addMonth(Date d, int mont) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // When the target month is shorter, Calendar.add clamps the day to that month's last day,
        // e.g. the 31st moved one month into a 30-day month lands on the 30th.
        c.add(Calendar.MONTH, mont);
        return c.getTime();
    }

    /**
     * 计算指定日期距离今日的天数
     *
     * @param sdate
     * @return
     */
    public static int countDays(String sdate) {
        // 当时的日期
        long date = Calendar.getInstance().getTime().getTime();
        // 返回日历对象
        Calendar cl = Calendar.getInstance();
        // 将日期赋予日历对象
        Date parsed = parse(sdate);
        // An unparsable string gives 0, which cannot be told apart from a date that is less than a
        // day away.
        if (parsed == null) {
            return 0;
        }
        cl.setTime(parsed);
        // 转换日期对象为毫秒单位的长整数
        long time = cl.getTime().getTime();
        // 计算这两个日期的差，返回的是int类型的数据。
        int days = (int) (date / 1000 - time / 1000) / 3600 / 24;
        return days;
    }

    /**
     * 根据一个日期，返回当前年份
     *
     * @param date
     * @return
     */
    public static int getYearViaDate(Date date) {
        // Date.getYear returns the year minus 1900, not the full calendar year.
        return date.getYear();
    }

    public static Date getToday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding zero days leaves the instant unchanged, so the time of day is kept rather than
        // reset to midnight.
        c.add(Calendar.DATE, 0);
        return c.getTime();
    }

    /**
     * 获得当前日期字符串，格式"yyyy-MM-dd HH:mm:ss"
     *
     * @return
     */
    public static String getNow() {
        return format(new Date());
    }

    public static String getTimeString() {
        // The single S prints milliseconds without padding, so the fractional part has one to
        // three digits.
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_FULL_No_Blank);
        Calendar calendar = Calendar.getInstance();
        return df.format(calendar.getTime());
    }

    public static String getNowMediaType() {
        return format(new Date(), FORMAT_MEDIA_TYPE);
    }

    /**
     * 获取年份
     *
     * @param ldate
     * @return
     */
    public static int getYear(long ldate) {
        Date date = new Date(ldate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取月份
     *
     * @param ldate
     * @return
     */
    public static int getMonth(long ldate) {
        Date date = new Date(ldate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取日
     *
     * @param ldate
     * @return
     */
    public static int getDay(long ldate) {
        Date date = new Date(ldate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 取得年龄
     *
     * @param time
     * @return
     */
    public static int getAge(long time) {
        //获取输入时间
        Date date = new Date(time);
        int age = 0;
        Calendar cal = Calendar.getInstance();
        //现在的年
        int yearNow = cal.get(Calendar.YEAR);
        //现在的月
        int monthNow = cal.get(Calendar.MONTH);
        //现在的天
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        //设置输入进来的日期
        cal.setTime(date);
        //输入进来的年
        int yearBirth = cal.get(Calendar.YEAR);
        //输入进来的月
        int monthBirth = cal.get(Calendar.MONTH);
        //输入进来的天
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and removes one when the anniversary has not yet come
        // this year: a later month, or the same month with a later day. A future time gives a
        // negative age.
        age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 根据一个时间毫秒值，返回一个当前月的一号
     *
     * @param lDate
     * @return
     */
    public static long getFirOfMonth(long lDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lDate);
        // Only the day is changed, so the returned instant keeps the input's time of day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 根据一个时间毫秒值，及月份偏移量，返回一个时间对象，
     *
     * @param time   时间毫秒值
     * @param offset 时间偏移量
     * @return
     */
    public static long getLastOrNextMonth(long time, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Month shifts clamp the day like addMonth, so the 31st moved into a shorter month becomes
        // that month's last day.
        calendar.add(Calendar.MONTH, offset);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取一月中的最后一天
     *
     * @return
     */
    public static int getCurrentMonthDay(long lDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lDate);
        calendar.set(Calendar.DATE, 1);
        // Rolling DATE back from day 1 wraps within the same month without changing the month,
        // landing on its last day, so the result is the month length, 28 to 31.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * long类型时间格式化
     *
     * @param longtime
     * @param format
     * @return
     */
    public static String formatDateLong(long longtime, String format) {
        // Zero is treated as no time and yields an empty string rather than the epoch.
        if (longtime == 0) {
            return "";
        }
        // TextUtils.isEmpty is true for both null and "", so either format raises
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(format)) {
            SimpleDateFormat mSdf = new SimpleDateFormat(format);
            return mSdf.format(new Date(longtime));
        } else {
            throw new IllegalArgumentException("format为空了");
        }
    }

    /**
     * 获取yyyy-MM-dd格式化的Data字符串
     *
     * @param time
     * @return
     */
    public static String formatYmd(long time) {
        Date date = new Date(time);
        String format;
        try {
            // Locking on the shared ymd keeps concurrent callers from corrupting its internal
            // calendar; any exception becomes an empty string.
            synchronized (ymd) {
                format = ymd.format(date);
            }
        } catch (Exception e) {
            format = "";
        }
        return format;
    }

    public static TimeZone getChinaTimeZone() {
        // A fixed +8 hour zone with no daylight-saving rules.
        return TimeZone.getTimeZone("GMT+08:00");
    }

    /**
     * 获取当前的时间毫秒
     *
     * @return
     */
    public static long getCurrentTime() {
        Calendar c = Calendar.getInstance();
        return c.getTimeInMillis();
    }

    /**
     * 不同类型星座判断
     *
     * @param month
     * @param day
     * @return
     */
    public static String getStarSeat(int month, int day) {
        // Expects a 1-based month such as getMonth returns; ranges are tested in order, and
        // anything unmatched, including out-of-range months like 0 or 13, falls through to the
        // final sign.
        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            return "白羊座";
        } else if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            return "金牛座";
        } else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            return "双子座";
        } else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            return "巨蟹座";
        } else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            return "狮子座";
        } else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            return "处女座";
        } else if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
            return "天秤座";
        } else if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
            return "天蝎座";
        } else if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
            return "射手座";
        } else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            return "摩羯座";
        } else if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            return "水瓶座";
        }
        return "双鱼座";
    }

    public static String publishTimeFormat(long time) {

        // 多少秒
        long sec = (System.currentTimeMillis() - time) / 1000;
        String timeFlag;
        // The branches are not in ascending order: 60 seconds or less, and any future time, give
        // "刚刚", 3600 to 86399 give whole hours, a day or more gives a dotted date, and the else
        // covers 61 to 3599 seconds as whole minutes, e.g. 150 seconds gives "2分钟前".
        if (sec <= 60) {
            timeFlag = "刚刚";
        } else if (sec >= 3600 && sec < 24 * 3600) {
            timeFlag = sec / 3600 + "小时前";
        } else if (sec >= 24 * 3600) {
            timeFlag = formatDateLong(time, FORMAT_SHORT_EN);
        } else {
            timeFlag = sec / 60 + "分钟前";
        }
        return timeFlag;
    }

    public static String long2str(long value) {
        Date date = new Date(value);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return mSimpleDateFormat.format(date);
    }

    /**
     * 将时间戳转换为相对当前时间的描述
     *
     * @param val
     * @return
     */
    public static String iydFormatDateLong(Long val) {
        String val2 = "";
        // The unboxed zero check also treats the epoch as no time; null is tested first so the
        // unboxing cannot fail.
        if (val == null || val == 0) {
            return val2;
        }

        long day = 0;
        long hour = 0;
        long minute = 0;
        long seconds = 0;
        SparseArray<Long> array = DateUtil.calTDOAOfNow(val);
        day = array.get(DateUtil.KEY_DAYS);
        hour = array.get(DateUtil.KEY_HOURS);
        minute = array.get(DateUtil.KEY_MINUTES);
        seconds = array.get(DateUtil.KEY_SECONDS);
        // Any full day elapsed switches to a yyyy-MM-dd date. Hours, minutes and seconds are the
        // remainders from calTDOAOfNow, so 90 minutes shows as "1小时前".
        if (day > 0) {
            val2 += formatDateLong(val, FORMAT_SHORT);
        } else if (hour > 0) {
            val2 = hour + "小时前";
        } else if (minute > 0) {
            val2 = minute + "分钟前";
        } else if (seconds > 30) {
            val2 = seconds + "秒前";
        } else if (seconds >= 0) {
            val2 = "刚刚";
        }

        return val2;
    }

    /**
     * Default pattern for the one-argument format and parse; FORMAT_LONG is a public non-final
     * field, so reassigning it changes every caller of this method.
     */
    public static String getDatePattern() {
        return FORMAT_LONG;
    }

    public static String getNow(String format) {
        return format(new Date(), format);
    }

    /**
     * 将日期时间转换成指定格式的字符串，日期为空时返回空字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String format(Date date, String format) {
        String result = "";
        // A null date yields "" instead of an exception.
        if (date != null) {
            java.text.SimpleDateFormat formatter = new SimpleDateFormat(format);
            result = formatter.format(date);
            return result;
        }
        return result;
    }

    public static String format(Date date) {
        return format(date, getDatePattern());
    }

    /**
     * 按默认格式将字符串转为日期，转换失败返回null
     *
     * @param date
     * @return
     */
    public static Date parse(String date) {
        // Uses the yyyy-MM-dd HH:mm:ss default, so a date-only string fails and returns null.
        return parse(date, getDatePattern());
    }

    /**
     * 计算指定日期距离今日的天数
     *
     * @param date
     * @param pattern
     * @return
     */
    public static int countDays(String date, String pattern) {
        // 当时的日期
        long now = Calendar.getInstance().getTime().getTime();
        // 返回日历对象
        Calendar cl = Calendar.getInstance();
        // 将日期赋予日历对象
        Date parsed = parse(date, pattern);
        // As in the other countDays, a parse failure returns 0, and the cast on the seconds
        // difference comes before the truncating division.
        if (parsed == null) {
            return 0;
        }
        cl.setTime(parsed);
        // 转换日期对象为毫秒单位的长整数
        long time = cl.getTime().getTime();
        // 计算这两个日期的差，返回的是int类型的数据。
        int days = (int) (now / 1000 - time / 1000) / 3600 / 24;
        return days;
    }

    /**
     * 两个日期（yyyy-MM-dd）相差的天数
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static int daysBetween(String startDate, String endDate) {
        // Both strings must parse as yyyy-MM-dd; parse returns null on failure, and calling
        // getTime on it throws NullPointerException.
        long start = parse(startDate, FORMAT_SHORT).getTime();
        long end = parse(endDate, FORMAT_SHORT).getTime();
        // Rounding instead of truncating absorbs 23- or 25-hour days around daylight-saving
        // shifts, e.g. 23 hours gives 0.958 and rounds to 1.
        return (int) Math.round((end - start) / (1000.0 * 3600 * 24));
    }

    /**
     * 将日期时间字符串转换成日期时间对象
     *
     * @param date
     * @param format
     * @return
     */
    public static Date parse(String date, String format) {
        Date result = null;
        java.text.SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            // SimpleDateFormat is lenient by default and parse(String) may stop before the end of
            // the input, so out-of-range fields roll over and trailing text is ignored; a
            // ParseException is printed and null is returned.
            result = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}
