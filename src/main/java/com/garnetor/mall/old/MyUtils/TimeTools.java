package com.garnetor.mall.old.MyUtils;

/**
 * Formats a millisecond duration as a zero-padded hours:minutes:seconds string.
 */
public class TimeTools {
    public static String getCountTimeByLong(long finishTime) {
        // Milliseconds are truncated to whole seconds. Example: 3,725,000 ms gives 3725 s, which
        // is 1 h, 2 min and 5 s, so "01:02:05".
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative duration fails every check above and yields "00:00:00".
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        // Each part is padded to two digits only when it is below 10, so 100 or more hours print
        // in full, e.g. "100:00:00".
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

}
