/*
 * Unit tests under Robolectric for the app's text-input filters, its ID-number check and its
 * polyline decoder. Each filter is tried through edit and type, which apply it the way an edit box
 * does, so each result is the text that remains after the filter accepts, trims or refuses an
 * edit. The ID check and the decoder are plain static calls, tested on valid, malformed, empty and
 * null input.
 */
package com.ellaria.gechuan.driver.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 输入框过滤器（空格、表情、金额、证件号）和证件号校验、轨迹解码的规则。
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    /** 像输入框一样：text 里 [start, end) 换成 typed，经过过滤器后的结果 */
    private static String edit(InputFilter filter, String text, int start, int end, String typed) {
        // Once the filter is attached, replace() passes the typed text and the current text
        // through it, so toString() gives what the box would hold afterwards.
        SpannableStringBuilder editable = new SpannableStringBuilder(text);
        editable.setFilters(new InputFilter[]{filter});
        editable.replace(start, end, typed);
        return editable.toString();
    }

    private static String type(InputFilter filter, String text, String typed) {
        // Typing appends at the end, so the start and end of the replaced range are both the
        // current length.
        return edit(filter, text, text.length(), text.length(), typed);
    }

    @Test
    public void spaceFilterStripsEveryKindOfBlankAndWarns() {
        // The filter takes a Context so it can show a toast.
        SpaceFilter filter = new SpaceFilter(RuntimeEnvironment.getApplication());
        assertEquals("ab1", type(filter, "ab", "1"));
        // No toast appears when nothing was removed.
        assertNull(ShadowToast.getLatestToast());
        // A space and a tab inside one typed chunk are both dropped, the other characters are
        // kept, and the warning toast is shown.
        assertEquals("abcd", type(filter, "ab", " c\td"));
        assertEquals("不能输入空格", ShadowToast.getTextOfLatestToast());
        assertEquals("ab", type(filter, "ab", "\u3000"));
        assertEquals("ab", type(filter, "ab", " "));
    }

    @Test
    public void emojiFilterDropsEmojiAndKeepsChineseAndPunctuation() {
        EmojiFilter filter = new EmojiFilter();
        // Chinese text and full-width punctuation pass through unchanged.
        assertEquals("司机很好，准时！", type(filter, "", "司机很好，准时！"));
        assertEquals("好评", type(filter, "", "好\uD83D\uDE00评"));                  // 😀
        assertEquals("赞", type(filter, "", "赞\uD83D\uDC4D\uD83C\uDFFB"));          // 👍🏻
        assertEquals("ok", type(filter, "", "o\u2764\uFE0Fk"));                      // ❤️
        assertEquals("家", type(filter, "", "家\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67")); // 👨‍👩‍👧
        // The keycap mark is dropped but the digit before it is kept.
        assertEquals("1", type(filter, "", "1\u20E3"));                              // 1️⃣ 的键帽
        assertEquals("a", type(filter, "a", "\u2B50"));                              // ⭐
    }

    @Test
    public void pointFilterLimitsDecimalsLeadingZerosAndMaximum() {
        // This filter allows at most one decimal place and values up to 10000.
        PointFilter oneDecimal = new PointFilter(1, 10000);
        assertEquals("12.5", type(oneDecimal, "12.", "5"));
        assertEquals("12.5", type(oneDecimal, "12.5", "6"));      // 第二位小数
        assertEquals("12.5", type(oneDecimal, "12.5", "."));      // 第二个小数点
        // "1000" plus "0" gives exactly 10000 and is kept, but "10000" plus ".5" would exceed it
        // and is refused.
        assertEquals("10000", type(oneDecimal, "1000", "0"));     // 等于上限
        assertEquals("10000", type(oneDecimal, "10000", ".5"));   // 超过上限
        assertEquals("1000", type(oneDecimal, "1000", "1"));
        assertEquals("10000.", type(oneDecimal, "10000", "."));   // 还没输小数位，数值仍是 10000
        assertEquals("", type(oneDecimal, "", "."));              // 小数点开头
        // Typing "5" after a lone "0" would make "05", so it is refused.
        assertEquals("0", type(oneDecimal, "0", "5"));            // 多余的前导零
        assertEquals("0.5", type(oneDecimal, "0.", "5"));
        assertEquals("12", type(oneDecimal, "12", "a"));
        assertEquals("12", type(oneDecimal, "12", "-"));
        // 删除后变成不合法的数时删除作废：删掉 "0.5" 的小数点会成为 "05"
        assertEquals("0.5", edit(oneDecimal, "0.5", 1, 2, ""));
        assertEquals("0.", edit(oneDecimal, "0.5", 2, 3, ""));

        // The no-argument filter refuses a decimal point and stops "9999" from growing to "99999".
        PointFilter whole = new PointFilter();
        assertEquals("12", type(whole, "12", "."));
        assertEquals("123", type(whole, "12", "3"));
        assertEquals("9999", type(whole, "9999", "9"));
    }

    @Test
    public void exChangFilterUppercasesAndKeepsOnlyLettersAndDigits() {
        ExChangFilter filter = new ExChangFilter();
        // A lowercase x is turned to uppercase.
        assertEquals("11010519491231002X", type(filter, "11010519491231002", "x"));
        // A hyphen is dropped, and the digits on both sides are kept.
        assertEquals("1101", type(filter, "11", "0-1"));
        // Spaces are removed and the letter is made uppercase.
        assertEquals("A123456", type(filter, "", "a 123 456"));
        assertEquals("12", type(filter, "12", "，"));
    }

    @Test
    public void idNumbersNeedRealBirthdayAndChecksum() {
        // An 18-character number passes with either case of check character. A 15-digit number
        // passes if its date is valid. Empty and null input are rejected.
        assertTrue(FilterUtils.idFilter("11010519491231002X"));
        assertTrue(FilterUtils.idFilter("11010519491231002x"));
        assertTrue(FilterUtils.idFilter("440524188001010014"));
        assertTrue(FilterUtils.idFilter("11010120000229123X"));   // 闰年 2 月 29 日
        assertFalse(FilterUtils.idFilter("110105194912310021"));  // 校验码不对
        assertFalse(FilterUtils.idFilter("110101190002291233"));  // 1900 年不是闰年
        assertFalse(FilterUtils.idFilter("110101210001011231"));  // 出生日期在将来
        assertFalse(FilterUtils.idFilter("110101199013071237"));  // 13 月
        assertFalse(FilterUtils.idFilter("01010119900307123X"));  // 地区码以 0 开头
        assertFalse(FilterUtils.idFilter("1101051949123100X2"));
        assertFalse(FilterUtils.idFilter("11010519491231002"));   // 17 位
        assertTrue(FilterUtils.idFilter("110105491231002"));      // 15 位旧证
        assertFalse(FilterUtils.idFilter("110105491331002"));     // 15 位旧证，13 月
        assertFalse(FilterUtils.idFilter(""));
        assertFalse(FilterUtils.idFilter(null));
    }

    @Test
    public void tracePolylineDecodesDeltasAndIgnoresTruncatedTail() {
        // The three decoded points match the asserted coordinates exactly, to within 1e-9.
        List<LatLng> points = PolylineUtils.decodePoly("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).latitude, 1e-9);
        assertEquals(-120.2, points.get(0).longitude, 1e-9);
        assertEquals(40.7, points.get(1).latitude, 1e-9);
        assertEquals(-120.95, points.get(1).longitude, 1e-9);
        assertEquals(43.252, points.get(2).latitude, 1e-9);
        assertEquals(-126.453, points.get(2).longitude, 1e-9);
        // 最后一个点只剩纬度
        assertEquals(2, PolylineUtils.decodePoly("_p~iF~ps|U_ulLnnqC_mqN").size());
        // Null input gives an empty list rather than an exception.
        assertTrue(PolylineUtils.decodePoly(null).isEmpty());
    }
}
