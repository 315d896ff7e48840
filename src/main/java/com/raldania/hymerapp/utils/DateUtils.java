/*
 * Static helpers that convert between date strings, Date objects and epoch timestamps with
 * SimpleDateFormat in the default locale and time zone, turn a timestamp into relative-time text,
 * and count calendar days between two dates. Every method builds its own formatter or Calendar,
 * and the only shared state is the DAY constant. Parse failures are handled per method: formatDate
 * and getDistanceTime hand back the input string unchanged, while stringToDate returns null.
 */
package com.raldania.hymerapp.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date utils
 *
 */
public class DateUtils {

    /**
     * Milliseconds in one day, 86,400,000; the product is computed in int and still fits below
     * 2^31.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;

    /**
     * Reformats a date string from one pattern to another. If the text does not match
     * sourcePattern, the original string is returned unchanged rather than an error.
     */
    public static String formatDate(String date, String sourcePattern, String targetPattern) {
        return StringToDate(date, sourcePattern, targetPattern);
    }

    /**
     * Produces only the date part with dash separators; time of day is dropped.
     */
    public static String dateformat(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    private static String StringToDate(String dateStr, String sourceFormat, String targetFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sourceFormat);
        Date date;
        try {
            // On ParseException the caller gets dateStr back untouched, so a bad input passes
            // through to the UI as-is.
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }
        SimpleDateFormat targetDateFormat = new SimpleDateFormat(targetFormat);
        return targetDateFormat.format(date);
    }

    /**
     * time sampol
     *
     * @param data
     * @return format time
     */
    public static String dateformat(long data) {
        Calendar calendar = Calendar.getInstance();
        // Input is epoch milliseconds, unlike getStyleDate, which takes seconds and multiplies by
        // 1000.
        calendar.setTimeInMillis(data);
        Date dat = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(dat);
    }

    /**
     * Date change timestamp
     *
     * @param dat
     * @return timestamp
     */
    public static String timestamp(Date dat) {
        // Produces a compact 14-digit string with no separators, down to seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(dat);
    }

    /**
     * time change
     *
     * @param str
     * @return distance
     */
    public static String getDistanceTime(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long str_long = 0;
        try {
            // Input must match the "yyyy-MM-dd HH:mm:ss" pattern; otherwise the original string is
            // returned as-is.
            str_long = format.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        long now = System.currentTimeMillis();
        long distanceTime = 0;
        String afterOrBefore = "";
        // The branch picks the suffix: 前 when the time is in the past, 后 otherwise. An exactly
        // equal time falls to the else branch, but zero distance then ends at 刚刚.
        if (str_long < now) {
            distanceTime = now - str_long;
            afterOrBefore = "前";
        } else {
            distanceTime = str_long - now;
            afterOrBefore = "后";
        }
        // Splits the distance into whole units. For example, 90,061,000 ms gives day=1,
        // hour=25-24=1, min=1501-1440-60=1, s=1, and only the largest non-zero unit is returned,
        // here "1天" plus the suffix. Anything under one minute returns 刚刚.
        long day = distanceTime / (24 * 60 * 60 * 1000);
        long hour = distanceTime / (60 * 60 * 1000) - day * 24;
        long min = ((distanceTime / (60 * 1000)) - day * 24 * 60) - hour * 60;
        long s = (distanceTime / 1000 - day * 24 * 60 * 60) - hour * 60 * 60 - min * 60;

        if (day != 0)
            return day + "天" + afterOrBefore;
        if (hour != 0)
            return hour + "小时" + afterOrBefore;
        if (min != 0)
            return min + "分钟" + afterOrBefore;
        return "刚刚";
    }

    /**
     * String change to dat
     *
     * @param str
     * @return date
     */
    public static Date stringToDate(String str) {
        // Expects "yyyy-MM-dd" text and returns null when parsing fails, so callers must check the
        // result.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date data = null;
        try {
            data = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * @param date
     * @param dateFormat
     * @return string
     */
    public static String date2String(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    /**
     * 将秒级时间戳按指定格式转换为字符串
     *
     * @param dateTime
     * @return
     */
    public static String getStyleDate(String dateTime, String pattern) {
        // Null or empty input returns the fixed placeholder "0000.00.00" whatever the pattern.
        if (TextUtils.isEmpty(dateTime)) {
            return "0000.00.00";
        }
        // The value is read as epoch seconds; non-numeric text throws NumberFormatException. The *
        // 1000 converts to milliseconds, so "1" becomes 1000 ms.
        Long timeStamp = Long.parseLong(dateTime);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timeStamp * 1000));
    }


    /**
     * 获得两个日期间距多少天
     */
    public static long getTimeDistance(Date start, Date end) {
        // Truncates start to midnight in the default time zone so that only calendar days are
        // compared.
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(start);
        aCalendar.set(Calendar.HOUR_OF_DAY, aCalendar.getMinimum(Calendar.HOUR_OF_DAY));
        aCalendar.set(Calendar.MINUTE, aCalendar.getMinimum(Calendar.MINUTE));
        aCalendar.set(Calendar.SECOND, aCalendar.getMinimum(Calendar.SECOND));
        aCalendar.set(Calendar.MILLISECOND, aCalendar.getMinimum(Calendar.MILLISECOND));
        Date startDate = aCalendar.getTime();

        // Truncates end to midnight the same way. The minimums read from aCalendar are zero for
        // these fields, the same values bCalendar would give.
        Calendar bCalendar = Calendar.getInstance();
        bCalendar.setTime(end);
        bCalendar.set(Calendar.HOUR_OF_DAY, aCalendar.getMinimum(Calendar.HOUR_OF_DAY));
        bCalendar.set(Calendar.MINUTE, aCalendar.getMinimum(Calendar.MINUTE));
        bCalendar.set(Calendar.SECOND, aCalendar.getMinimum(Calendar.SECOND));
        bCalendar.set(Calendar.MILLISECOND, aCalendar.getMinimum(Calendar.MILLISECOND));
        // The difference of two midnights is divided by DAY and made absolute, so argument order
        // does not matter. For example, 23:59 on one day and 00:01 on the next give 1.
        Date endDate = bCalendar.getTime();

        // 得到两个日期相差的天数
        return Math.abs((endDate.getTime() - startDate.getTime()) / (DAY));
    }
}
