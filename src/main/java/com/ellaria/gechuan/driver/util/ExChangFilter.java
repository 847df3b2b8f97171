/*
 * Input filter that keeps only ASCII digits and letters from each edit and upper-cases lower-case
 * letters.
 */
package com.ellaria.gechuan.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 身份证号输入：只留字母和数字，小写字母换成大写（末位校验码 x 输入成 X）。
 */
public class ExChangFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder out = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9' || c >= 'A' && c <= 'Z') {
                out.append(c);
            } else if (c >= 'a' && c <= 'z') {
                out.append(Character.toUpperCase(c));
                changed = true;
            } else {
                changed = true;
            }
        }
        // Returning null tells Android to accept the edit as typed. A rebuilt string is returned
        // only when a character was dropped or upper-cased; for example, "11x" becomes "11X".
        return changed ? out.toString() : null;
    }
}
