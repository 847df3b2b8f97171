/*
 * Pins, under Robolectric, the formatting and checking rules the screens rely on: date and weekday
 * text, relative departure labels, two-decimal money, 1024-step cache sizes, mobile numbers and
 * complex passwords. Two helpers build epoch milliseconds in the default time zone. at() counts
 * whole days from today's midnight, so the relative-label tests follow the day the tests run on.
 * date() fixes an absolute moment for the pattern tests. Each test only asserts the outputs of the
 * utility methods.
 */
package com.ellaria.gechuan.utils;

import com.ellaria.gechuan.driver.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 界面依赖的格式化与校验规则：日期时间、金额、手机号、密码。
 */
@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    /** 今天零点起 days 天后的 hour:minute */
    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // The clock fields are zeroed first so the result does not depend on the time of the run,
        // and seconds and milliseconds stay zero after hour and minute are set.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Days are added through Calendar, so month and year ends roll over: on the last day of a
        // month, at(1, 0, 1) lands on the first of the next month at 00:01.
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    private static long date(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() wipes every field, including seconds and milliseconds, so equal arguments give
        // equal values; the month argument is 1-based and is turned into Calendar's 0-based month.
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void datesFormatWithFixedPatternsAndChineseWeekdays() {
        // Minute 5 checks zero padding in 14:05, and day 8 checks it in 03月08日; the assertion
        // below pins this day as a Friday.
        long t = date(2024, 3, 8, 14, 5);
        assertEquals("03月08日", DateUtil.transferLongToDate("MM月dd日", t));
        assertEquals("2024-03-08", DateUtil.formatDate(new Date(t), "yyyy-MM-dd"));
        assertEquals("周五", DateUtil.getWeekOfDate(new Date(t)));
        assertEquals("周日", DateUtil.getWeekOfDate(new Date(date(2024, 3, 10, 0, 0))));
        assertEquals("2024-03-08", TimeUtils.millToDate(t));
        assertEquals("2024-03-08", TimeUtils.paseDate(t));
        assertEquals("2024-03-08 14:05", TimeUtils.paseDateAndTime(t));
        // 跨年的一天
        assertEquals("2023-12-31 23:59", TimeUtils.paseDateAndTime(date(2023, 12, 31, 23, 59)));
    }

    @Test
    public void departureTimesNameCalendarDaysNotTwentyFourHourSpans() {
        // Labels go by calendar day, not elapsed time: 00:00 and 23:59 today both read 今天, and
        // 00:01 tomorrow reads 明天 even when it is under 24 hours away.
        assertEquals("今天 00:00", DateUtil.getTodayOrTomorrow(at(0, 0, 0)));
        assertEquals("今天 23:59", DateUtil.getTodayOrTomorrow(at(0, 23, 59)));
        assertEquals("明天 00:01", DateUtil.getTodayOrTomorrow(at(1, 0, 1)));
        assertEquals("后天 08:30", DateUtil.getTodayOrTomorrow(at(2, 8, 30)));
        // From three days on, the label falls back to the MM月dd日 HH:mm pattern; formatDate builds
        // the expected text so that it follows the run date.
        long far = at(3, 8, 30);
        assertEquals(DateUtil.formatDate(new Date(far), "MM月dd日 HH:mm"), DateUtil.getTodayOrTomorrow(far));
        // null and 0 both give an empty string, so 0 counts as no time at all.
        assertEquals("", DateUtil.getTodayOrTomorrow(null));
        assertEquals("", DateUtil.getTodayOrTomorrow(0L));

        // 订单池分组标题只有日期：同一天不同时刻得到同一标题
        assertEquals("今天", DateUtil.getPoolTodayOrTomorrow(at(0, 1, 0)));
        // The two calls are compared with each other rather than with a fixed string.
        assertEquals(DateUtil.getPoolTodayOrTomorrow(at(1, 0, 0)), DateUtil.getPoolTodayOrTomorrow(at(1, 23, 59)));
        // Five days out, the title is the date followed by the weekday, joined by one space.
        long later = at(5, 9, 0);
        assertEquals(DateUtil.formatDate(new Date(later), "MM月dd日") + " " + DateUtil.getWeekOfDate(new Date(later)),
                DateUtil.getPoolTodayOrTomorrow(later));

        // 首页订单可能是昨天出发的
        assertEquals("昨天 23:59", DateUtil.getHomeOrderTime(at(-1, 23, 59)));
        assertEquals("明天 07:00", DateUtil.getHomeOrderTime(at(1, 7, 0)));
        // Two days back is past the 昨天 label and falls to MM-dd HH:mm, a different pattern from
        // the departure labels.
        long old = at(-2, 7, 0);
        assertEquals(DateUtil.formatDate(new Date(old), "MM-dd HH:mm"), DateUtil.getHomeOrderTime(old));

        // For tomorrow this gives 明天 with the time, and null gives an empty string, as
        // getTodayOrTomorrow does.
        assertEquals("明天 06:15", DateUtil.getAppointmentTime(at(1, 6, 15)));
        assertEquals("", DateUtil.getAppointmentTime(null));
    }

    @Test
    public void moneyAndScoresKeepTwoDecimalsRoundedHalfUp() {
        assertEquals("4.50", TypeUtils.getValue2(4.5));
        // As a double, 2.675 is stored just below 2.675, so expecting 2.68 pins half-up rounding
        // on the decimal value rather than on the raw binary one.
        assertEquals("2.68", TypeUtils.getValue2(2.675));
        // null gives 0.00, and the getValue overloads give 0, 0 and an empty string, so nullable
        // fields can be passed straight in.
        assertEquals("0.00", TypeUtils.getValue2(null));
        // Halves round away from zero on the negative side as well.
        assertEquals("-1.24", TypeUtils.getValue2(-1.235));
        assertEquals(0d, TypeUtils.getValue((Double) null), 0);
        assertEquals(0L, TypeUtils.getValue((Long) null));
        assertEquals("", TypeUtils.getValue((String) null));

        // Whole and one-decimal values are padded to two places, 0.005 rounds up to 0.01, 1.0E5
        // expands to 100000.00, blank text gives 0.00, and non-numeric text comes back unchanged.
        assertEquals("12.50", StringHelper.format("12.5"));
        assertEquals("3.00", StringHelper.format("3"));
        assertEquals("0.01", StringHelper.format("0.005"));
        assertEquals("100000.00", StringHelper.format("1.0E5"));
        assertEquals("0.00", StringHelper.format(" "));
        assertEquals("abc", StringHelper.format("abc"));
    }

    @Test
    public void cacheSizesStepBy1024() {
        // Below 1024 the size stays in Byte with one decimal; from 1024 up, each unit is 1024 of
        // the one before, with two decimals: 1536 / 1024 = 1.5 gives 1.50KB.
        assertEquals("1023.0Byte", DataCleanUtil.getFormatSize(1023));
        assertEquals("1.00KB", DataCleanUtil.getFormatSize(1024));
        assertEquals("1.50KB", DataCleanUtil.getFormatSize(1536));
        // 1048575 bytes is 1023.999 KB, which two decimals show as 1024.00KB rather than 1.00MB,
        // so the unit follows the unrounded size.
        assertEquals("1024.00KB", DataCleanUtil.getFormatSize(1024 * 1024 - 1));
        assertEquals("1.00MB", DataCleanUtil.getFormatSize(1024 * 1024));
        // 2.5 × 1024³ bytes is divided by 1024 three times to give 2.50GB.
        assertEquals("2.50GB", DataCleanUtil.getFormatSize(2.5 * 1024 * 1024 * 1024));
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingWith13To19() {
        // A number needs eleven digits and a second digit from 3 to 9: 128… fails on the prefix,
        // ten and twelve digits fail on length, and a letter, a leading space or null all fail, so
        // the input is not trimmed.
        assertTrue(RegUtils.isMobileNumber("13800138000"));
        assertTrue(RegUtils.isMobileNumber("19912345678"));
        assertFalse(RegUtils.isMobileNumber("12800138000"));
        assertFalse(RegUtils.isMobileNumber("1380013800"));
        assertFalse(RegUtils.isMobileNumber("138001380001"));
        assertFalse(RegUtils.isMobileNumber("1380013800a"));
        assertFalse(RegUtils.isMobileNumber(" 13800138000"));
        assertFalse(RegUtils.isMobileNumber(null));
    }

    @Test
    public void complexPasswordsNeedAllFourKindsAndEightToSixteenChars() {
        // Exactly 8 and 16 characters pass while 7 and 17 fail; lacking any one of upper case,
        // lower case, digit or symbol fails; _ and ~ count as symbols; a space or Chinese
        // characters fail even when all four kinds are present.
        assertTrue(RegUtils.isStringFormatCorrectNew("Abcdef1!"));
        assertTrue(RegUtils.isStringFormatCorrectNew("Abcdefghijklm1_~"));
        assertFalse(RegUtils.isStringFormatCorrectNew("Abcde1!"));            // 7 位
        assertFalse(RegUtils.isStringFormatCorrectNew("Abcdefghijklmn1_~"));  // 17 位
        assertFalse(RegUtils.isStringFormatCorrectNew("abcdefg1!"));          // 无大写
        assertFalse(RegUtils.isStringFormatCorrectNew("ABCDEFG1!"));          // 无小写
        assertFalse(RegUtils.isStringFormatCorrectNew("Abcdefgh!"));          // 无数字
        assertFalse(RegUtils.isStringFormatCorrectNew("Abcdefgh1"));          // 无符号
        assertFalse(RegUtils.isStringFormatCorrectNew("Abc def1!"));          // 空格
        assertFalse(RegUtils.isStringFormatCorrectNew("Abcdef1!密码"));        // 汉字
        assertFalse(RegUtils.isStringFormatCorrectNew(null));
    }
}
