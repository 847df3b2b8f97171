/*
 * Formats epoch milliseconds as local date or date-and-time text. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package com.ellaria.gechuan.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间转文字。
 */
public class TimeUtils {

    /**
     * 日期，如 2024-03-08（订单查询的起止日期就按这个格式发给服务端）
     */
    public static String millToDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * 日期，如 2024-03-08
     */
    public static String paseDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * 日期和时刻，如 2024-03-08 14:05
     */
    public static String paseDateAndTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    private static String format(long millis, String pattern) {
        // The device's default time zone applies, so the same millis can give a different date on
        // devices set to other zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
