/*
 * Holds precompiled patterns for checking mobile numbers and passwords typed by users.
 */
package com.ellaria.gechuan.utils;

import java.util.regex.Pattern;

/**
 * 输入校验的正则规则。
 */
public class RegUtils {

    /** 大陆手机号：11 位，1 开头，第二位 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 复杂密码允许的字符：可见 ASCII（字母、数字、符号），不含空格 */
    private static final Pattern PWD_CHARS = Pattern.compile("^[\\x21-\\x7E]{8,16}$");

    public static boolean isMobileNumber(String mobile) {
        // null is rejected before matching, and matches() needs the whole string to fit, so
        // surrounding spaces fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 复杂密码：“8~16位大小写字母、数字及符号”，即 8 到 16 位，大写字母、小写字母、数字、符号各至少一个，
     * 不含空格、汉字等其它字符。
     */
    public static boolean isStringFormatCorrectNew(String pwd) {
        // The pattern already limits input to 8 to 16 characters in 0x21 to 0x7E, so the loop
        // below only has to find which character classes occur.
        if (pwd == null || !PWD_CHARS.matcher(pwd).matches()) {
            return false;
        }
        boolean upper = false, lower = false, digit = false, symbol = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                // Anything other than a letter or digit is a printable ASCII symbol, because of
                // that range.
                symbol = true;
            }
        }
        // "Abcdef1!" passes, while "Abcdefg1" has no symbol and fails.
        return upper && lower && digit && symbol;
    }
}
