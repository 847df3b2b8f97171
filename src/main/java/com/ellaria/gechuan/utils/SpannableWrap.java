/*
 * Builds styled text piece by piece. Each setText or append adds a segment and records where it
 * starts, and each style call attaches a span from that start to the current end. into() puts the
 * finished text on a TextView and, when any segment was made clickable, turns on link handling.
 * Styles apply only to the newest segment, so they must follow the append they belong to.
 */
package com.ellaria.gechuan.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 分段设置样式的文字：
 * <pre>
 * SpannableWrap.setText("剩余").append("12").textColor(red).append("公里").into(textView);
 * </pre>
 * textColor / size / onClick 作用于最近一次 setText / append 的那一段。
 */
public class SpannableWrap {

    public static SpannableConfig setText(CharSequence text) {
        // setText is just an append on a fresh builder, so the first segment starts at 0.
        return new SpannableConfig().append(text);
    }

    public static class SpannableConfig {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Start offset of the newest segment; spans run from here to the current end.
         */
        private int mStart;
        private boolean mClickable;

        SpannableConfig() {
        }

        /** 追加一段文字，之后的样式作用于这一段 */
        public SpannableConfig append(CharSequence text) {
            // For setText("剩余").append("12"), mStart becomes 2 and the builder length 4, so a
            // following textColor covers characters 2 to 4.
            mStart = mBuilder.length();
            if (text != null) {
                mBuilder.append(text);
            }
            return this;
        }

        public SpannableConfig textColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * @param size 字号
         * @param dip  true 时 size 按 dp 计，false 按 px 计
         */
        public SpannableConfig size(int size, boolean dip) {
            return span(new AbsoluteSizeSpan(size, dip));
        }

        /**
         * 当前段可点击
         *
         * @param underline 是否显示下划线
         */
        public SpannableConfig onClick(View.OnClickListener listener, boolean underline) {
            // Recorded so that into() knows to turn on link handling.
            mClickable = true;
            return span(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                // Not calling super leaves the paint's color as it is, because the default
                // implementation would apply the link color.
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 颜色由 textColor 决定，这里只管下划线
                    ds.setUnderlineText(underline);
                }
            });
        }

        public void into(TextView textView) {
            if (textView == null) {
                return;
            }
            textView.setText(mBuilder);
            if (mClickable) {
                // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans;
                // the transparent highlight hides the pressed background.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
        }

        private SpannableConfig span(Object what) {
            // A null or empty segment leaves the length equal to mStart, so no zero-length span is
            // added.
            if (mBuilder.length() > mStart) {
                // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this style.
                mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
