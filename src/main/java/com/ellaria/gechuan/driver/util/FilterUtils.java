/*
 * Checks resident ID numbers before submitting them: the length, the digits, the embedded birth
 * date and, for 18-digit numbers, the check character.
 */
package com.ellaria.gechuan.driver.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 提交前的本地校验。
 */
public class FilterUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 证件号：
     * <ul>
     * <li>18 位居民身份证（GB 11643）：前 17 位数字，地区码不以 0 开头，第 7-14 位是不晚于今天的真实日期，
     * 末位是按加权和模 11 算出的校验码（0-9 或 X，小写 x 也认）；</li>
     * <li>15 位的旧身份证：全是数字，地区码不以 0 开头，第 7-12 位是 19xx 年不晚于今天的真实日期（yyMMdd）。</li>
     * </ul>
     * 其它长度、null 都不通过。
     */
    public static boolean idFilter(String id) {
        if (id == null) {
            return false;
        }
        if (id.length() == 15) {
            // A 15-digit number holds a two-digit year, so "19" is put in front to make the
            // yyyyMMdd form that isBirthday expects.
            return id.matches("[1-9]\\d{14}") && isBirthday("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.substring(0, 17).matches("[1-9]\\d{16}")) {
            return false;
        }
        if (!isBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, taken mod 11, indexes the expected check
        // character. For example, a remainder of 2 gives 'X', and a lower-case x also matches.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // into March. A date after now fails the after check.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
