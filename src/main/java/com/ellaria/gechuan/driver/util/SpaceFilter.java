/*
 * Removes every character that counts as Java whitespace or a Unicode space from each typed or
 * pasted chunk, then shows a short toast whenever anything was dropped.
 */
package com.ellaria.gechuan.driver.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 密码输入框：不能输入空白字符（空格、制表、换行、全角空格）。输入或粘贴的文字里的空白被去掉，并提示一次。
 */
public class SpaceFilter implements InputFilter {

    private final Context mContext;

    public SpaceFilter(Context context) {
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null until the first blank is met. It is then seeded with the blank-free prefix
        // and collects the rest, so for source "a b" it ends as "ab".
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // isWhitespace covers tabs and line breaks. isSpaceChar adds Unicode space separators
            // such as the no-break space, which isWhitespace excludes.
            if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        if (kept == null) {
            // 没有空白，原样接受
            return null;
        }
        // With a null context, blanks are still removed, just without the toast.
        if (mContext != null) {
            Toast.makeText(mContext, "不能输入空格", Toast.LENGTH_SHORT).show();
        }
        return kept.toString();
    }
}
