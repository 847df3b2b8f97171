/*
 * Breaks a millisecond timestamp into year, month, day and hour using the default time zone. It
 * can also be built from a string that may be empty, and getStrTime formats the stored timestamp
 * for display.
 */
package com.ellaria.gechuan.driver.module.vo;

import android.text.TextUtils;

import com.ellaria.gechuan.utils.DateUtil;

import java.util.Calendar;

/**
 * 接单设置中选择的时间点
 */
public class TimeVO {

    /**
     * 时间戳（毫秒）
     */
    public long timeStamp;

    public int year;

    /**
     * 月份（1-12）
     */
    public int month;

    public int day;

    /**
     * 小时（0-23）
     */
    public int hour;

    public static TimeVO createFrom(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone and locale, so the fields
        // follow device settings.
        calendar.setTimeInMillis(timeStamp);
        TimeVO vo = new TimeVO();
        vo.timeStamp = timeStamp;
        vo.year = calendar.get(Calendar.YEAR);
        // Calendar counts months from 0, so a MONTH of 11 is stored as 12.
        vo.month = calendar.get(Calendar.MONTH) + 1;
        vo.day = calendar.get(Calendar.DAY_OF_MONTH);
        vo.hour = calendar.get(Calendar.HOUR_OF_DAY);
        return vo;
    }

    /**
     * 由毫秒数的字符串生成，空串（未设置）时为 null
     */
    public static TimeVO createFrom(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return null;
        }
        // A string that is not a whole number makes Long.parseLong throw NumberFormatException.
        return createFrom(Long.parseLong(timeStamp));
    }

    /**
     * 显示用：今天 08:00、明天 08:00 ...
     */
    public String getStrTime() {
        // Works from timeStamp alone, so the separate fields are not consulted here.
        return DateUtil.getTodayOrTomorrow(timeStamp);
    }
}
