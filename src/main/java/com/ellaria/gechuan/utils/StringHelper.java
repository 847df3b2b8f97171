/*
 * Normalises amount text to exactly two decimals with half-up rounding. Blank input gives "0.00",
 * and anything that does not parse is returned untouched.
 */
package com.ellaria.gechuan.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额文字格式化。
 */
public class StringHelper {

    /**
     * 数字文字保留两位小数（四舍五入），例如 "12.5" -> "12.50"，"3" -> "3.00"，"0.005" -> "0.01"；
     * 空串为 "0.00"，不是数字的文字原样返回。
     */
    public static String format(String number) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(number.trim())) {
            return "0.00";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // The original, untrimmed input comes back, so callers cannot tell failure from
            // success by format alone.
            return number;
        }
    }
}
