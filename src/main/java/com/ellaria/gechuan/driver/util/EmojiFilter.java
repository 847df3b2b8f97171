/*
 * Input filter that drops emoji and joiner code points from each edit. It walks the inserted range
 * one code point at a time.
 */
package com.ellaria.gechuan.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 去掉输入里的表情符号（服务端按 utf8 三字节存文字，存不下表情）。
 * 去掉的是：辅助平面的表情与符号（U+1F000 起）、杂项符号与装饰符号（U+2600-U+27BF）、
 * 杂项符号和箭头（U+2B00-U+2BFF），以及把它们拼成表情的连接符 U+200D、变体选择符 U+FE0E/U+FE0F、键帽 U+20E3。
 * 汉字、字母、数字和常用标点照常输入。
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null until something is removed. An edit with nothing to remove therefore returns
        // null and goes in unchanged.
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    // On the first removal, the text before it is copied once. From then on, only
                    // kept code points are appended.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            // Steps by the code point's char count, which is 2 for a surrogate pair, so both
            // halves are judged as one.
            i += len;
        }
        return kept == null ? null : kept.toString();
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D
                || cp == 0xFE0E || cp == 0xFE0F
                || cp == 0x20E3
                // 落单的代理字符（表情被从中间截断）
                || (cp >= 0xD800 && cp <= 0xDFFF);
    }
}
