/*
 * Turns possibly-null boxed server values into display or arithmetic defaults: an empty string, 0
 * or 0.0, and a two-decimal string for doubles.
 */
package com.ellaria.gechuan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 包装类型取值：服务端字段可能缺失（null），显示和计算时换成空串或 0。
 */
public class TypeUtils {

    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    public static long getValue(Long value) {
        return value == null ? 0L : value;
    }

    public static double getValue(Double value) {
        return value == null ? 0d : value;
    }

    /**
     * 保留两位小数（四舍五入）的金额/评分文字，null 为 "0.00"，例如 4.5 -> "4.50"，2.675 -> "2.68"
     */
    public static String getValue2(Double value) {
        // NaN and infinities also map to "0.00", because BigDecimal.valueOf rejects them.
        if (value == null || value.isNaN() || value.isInfinite()) {
            return "0.00";
        }
        // valueOf works from the double's decimal string, which is why 2.675 rounds up to 2.68.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
