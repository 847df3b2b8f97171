/*
 * Money input filter that builds the text as it would read after the edit and validates it as a
 * whole. It returns null to accept the edit, or the replaced span to cancel it.
 */
package com.ellaria.gechuan.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 金额输入：只能是非负数，小数点后最多 {@code pointLength} 位，数值不超过 {@code maxValue}。
 * 不接受的改动整个作废（输入框保持原样）：
 * <ul>
 * <li>数字和小数点以外的字符；第二个小数点；小数位超长；pointLength 为 0 时的小数点；</li>
 * <li>以小数点开头（".5"）或多余的前导零（"05"、"00"）；</li>
 * <li>大于 maxValue 的数。</li>
 * </ul>
 * 无参构造为整元输入（不带小数点），上限 10000（调用处按整数解析）。
 */
public class PointFilter implements InputFilter {

    private static final int DEFAULT_MAX_VALUE = 10000;

    private final int mPointLength;
    private final int mMaxValue;

    public PointFilter() {
        this(0, DEFAULT_MAX_VALUE);
    }

    /**
     * @param pointLength 小数点后最多几位
     * @param maxValue    最大金额（含）
     */
    public PointFilter(int pointLength, int maxValue) {
        mPointLength = pointLength;
        mMaxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the edit into the old text: dest up to dstart, then the inserted source, then
        // dest from dend onwards.
        String result = new StringBuilder()
                .append(dest, 0, dstart)
                .append(source, start, end)
                .append(dest, dend, dest.length())
                .toString();
        if (isValid(result)) {
            return null;
        }
        // 作废这次改动：插入变成空，删除/替换保留原来的文字
        return dest.subSequence(dstart, dend);
    }

    private boolean isValid(String text) {
        if (text.isEmpty()) {
            // Empty text passes, so the field can be cleared completely.
            return true;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimal = point < 0 ? "" : text.substring(point + 1);
        if (point >= 0 && mPointLength <= 0) {
            return false;
        }
        // The integer part must be digits only, with no leading zero unless it is exactly "0". For
        // example, "0.5" passes, while ".5" and "05" fail.
        if (integer.isEmpty() || !integer.matches("\\d+") || (integer.length() > 1 && integer.charAt(0) == '0')) {
            return false;
        }
        if (!decimal.matches("\\d*") || decimal.length() > mPointLength) {
            return false;
        }
        // A trailing point such as "12." is compared using its integer part. For example, with
        // maxValue 10000 and two decimal places, "10000.0" passes but "10000.01" fails.
        return new BigDecimal(point == text.length() - 1 ? integer : text).compareTo(BigDecimal.valueOf(mMaxValue)) <= 0;
    }
}
