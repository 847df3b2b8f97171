/*
 * Formats order timestamps for several lists, using a word when the time falls on a nearby
 * calendar day and a dated format otherwise. Each labelled method gets the day offset from
 * daysFromToday, which compares midnights in the default time zone, and then formats through
 * formatDate. The methods differ only in which offsets get a word and in the fallback format.
 */
package com.ellaria.gechuan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化：订单出发时间按“今天/明天/后天”等自然日称呼显示。
 * 所有相对称呼都按本地时区的自然日（零点分界）计算，而不是按 24 小时计算。
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间按给定格式输出，例如 ("MM月dd日", t) -> "03月08日"
     */
    public static String transferLongToDate(String format, long millis) {
        return formatDate(new Date(millis), format);
    }

    /**
     * 星期几：周一 ... 周日
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, which is why the array starts with
        // Sunday; a Friday gives 6 and so index 5.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 派单/预约单标题里的出发时间：今天 08:30、明天 08:30、后天 08:30，更远或已过去的日子为 03月08日 08:30。
     * 没有时间（null 或不大于 0）时为空串。
     */
    public static String getTodayOrTomorrow(Long millis) {
        if (millis == null || millis <= 0) {
            return "";
        }
        int days = daysFromToday(millis);
        String time = formatDate(new Date(millis), "HH:mm");
        // A time yesterday or earlier, or three or more days ahead, falls through to the dated
        // format.
        if (days == 0) {
            return "今天 " + time;
        } else if (days == 1) {
            return "明天 " + time;
        } else if (days == 2) {
            return "后天 " + time;
        }
        return formatDate(new Date(millis), "MM月dd日 HH:mm");
    }

    /**
     * 订单池的日期分组标题（只有日期，不含时刻，同一天的订单得到同一个标题）：今天、明天、后天，其余为 03月08日 周五。
     */
    public static String getPoolTodayOrTomorrow(long millis) {
        // Negative offsets, that is past days, also take the dated branch below.
        int days = daysFromToday(millis);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        Date date = new Date(millis);
        return formatDate(date, "MM月dd日") + " " + getWeekOfDate(date);
    }

    /**
     * 首页（拼车）订单的出发时间：进行中的订单可能是昨天出发的，所以有 昨天/今天/明天 HH:mm，其余为 03-08 HH:mm。
     */
    public static String getHomeOrderTime(long millis) {
        int days = daysFromToday(millis);
        String time = formatDate(new Date(millis), "HH:mm");
        // -1 is handled only in this method, so an order that began before midnight reads "昨天
        // 23:50" instead of a date.
        if (days == -1) {
            return "昨天 " + time;
        } else if (days == 0) {
            return "今天 " + time;
        } else if (days == 1) {
            return "明天 " + time;
        }
        return formatDate(new Date(millis), "MM-dd HH:mm");
    }

    /**
     * 首页预约单列表的出发时间：今天 08:30 / 明天 08:30，其余为 03月08日 周五 08:30。没有时间时为空串。
     */
    public static String getAppointmentTime(Long millis) {
        if (millis == null || millis <= 0) {
            return "";
        }
        int days = daysFromToday(millis);
        Date date = new Date(millis);
        String time = formatDate(date, "HH:mm");
        // Offset 2 gets no word here, unlike in getTodayOrTomorrow, and takes the weekday form.
        if (days == 0) {
            return "今天 " + time;
        } else if (days == 1) {
            return "明天 " + time;
        }
        return formatDate(date, "MM月dd日") + " " + getWeekOfDate(date) + " " + time;
    }

    /**
     * 给定时间所在的自然日距今天几天（昨天 -1，今天 0，明天 1）
     */
    private static int daysFromToday(long millis) {
        // Both times are cut to midnight first, so 23:59 today and 00:01 tomorrow come out one day
        // apart even though only minutes separate them.
        long today = startOfDay(System.currentTimeMillis());
        // Across a daylight-saving change the gap is 23 or 25 hours; for example 23/24 = 0.958,
        // which the rounding turns into 1.
        long day = startOfDay(millis);
        // 用四舍五入抵消夏令时造成的 ±1 小时
        return (int) Math.round((day - today) / (24d * 60 * 60 * 1000));
    }

    private static long startOfDay(long millis) {
        // Calendar.getInstance uses the default time zone and locale, so "today" follows the
        // device's clock settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
