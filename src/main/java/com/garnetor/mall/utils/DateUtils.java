/*
 * Formats millisecond timestamps or Dates with SimpleDateFormat in the default locale and time
 * zone, and compares two timestamps by calendar month or by day.
 */
package com.garnetor.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与比较
 */
public class DateUtils {

    public static String dateToString(Date date, String pattern) {
        // A new formatter per call, since a shared SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 毫秒时间戳按格式转换
     */
    public static String convertToString(long time, String pattern) {
        return dateToString(new Date(time), pattern);
    }

    public static String convertToString(long time) {
        return convertToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 两个毫秒时间是否在同一年同一月
     */
    public static boolean isSameMonth(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Year and month are both compared, so the same month in different years gives false.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /**
     * 两个毫秒时间是否在同一天
     */
    public static boolean isSameDayOfMillis(long time1, long time2) {
        // Compares "yyyyMMdd" strings in the device time zone, so 23:59 and 00:01 on the next day
        // count as different days.
        return convertToString(time1, "yyyyMMdd").equals(convertToString(time2, "yyyyMMdd"));
    }
}
