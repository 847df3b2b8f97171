/*
 * A button that swaps its text for a bouncing loading animation. setClickable(false) hides the
 * label and shows the animation, and setClickable(true) reverses this. The background is a
 * StateListDrawable of three RoundCornerRect drawables for the normal, pressed and disabled
 * states, all built from styled attributes in the constructor. A rectangle gets its size only
 * through setRectF, so onLayout resizes all three to the view.
 */
package com.ellaria.gechuan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.utils.DisplayUtil;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

/**
 * 加载按钮
 */

public class LoadingButton extends RelativeLayout {

    private final TextView mTvContent;
    private final BounceLoading mBounceLoading;
    private final RoundCornerRect mNormalRect;
    private final RoundCornerRect mPressRect;
    private final RoundCornerRect mDisableRect;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        float radius = ta.getDimension(R.styleable.LoadingButton_radius, 0);
        int normalColor = ta.getColor(R.styleable.LoadingButton_normal_color, 0);
        // Without a disable colour, the disabled state looks the same as the normal one.
        int disableColor = ta.getColor(R.styleable.LoadingButton_disable_color, normalColor);
        String content = ta.getString(R.styleable.LoadingButton_text);
        int textColor = ta.getColor(R.styleable.LoadingButton_loading_text_color, 0);
        // The size is read in pixels, so it is applied with COMPLEX_UNIT_PX below. A missing
        // attribute gives size 0.
        int textSize = ta.getDimensionPixelOffset(R.styleable.LoadingButton_text_size, 0);
        int textStyle = ta.getInt(R.styleable.LoadingButton_text_style, 0);
        ta.recycle();
        mTvContent = new TextView(context);
        mTvContent.setText(content);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTvContent.setTextColor(textColor);
        // textStyle is used directly as the Typeface style, e.g. 1 for bold.
        mTvContent.setTypeface(Typeface.DEFAULT, textStyle);
        RelativeLayout.LayoutParams lpTxt = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTxt.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTvContent, lpTxt);
        // The child receives the button's own attrs. The View constructor applies android:id,
        // background and padding from them, so these are cleared here to keep the child from
        // repeating the button's id and background.
        mBounceLoading = new BounceLoading(context, attrs);
        mBounceLoading.setId(View.NO_ID);
        mBounceLoading.setBackgroundDrawable(null);
        mBounceLoading.setPadding(0, 0, 0, 0);
        mBounceLoading.setVisibility(View.GONE);
        mBounceLoading.setCircleRadius(DisplayUtil.dp2px(context, 4f));
        RelativeLayout.LayoutParams lpLoading = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpLoading.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mBounceLoading, lpLoading);
        //正常状态的背景
        this.mNormalRect = new RoundCornerRect(normalColor, radius);
        //按下状态的背景
        this.mPressRect = new RoundCornerRect(0xdc000000 | (normalColor & 0x00ffffff), radius);
        //禁用状态
        this.mDisableRect = new RoundCornerRect(disableColor, radius);
        // The pressed colour keeps the normal RGB and sets alpha to 0xdc, 220 of 255: e.g.
        // 0xFF3366CC becomes 0xDC3366CC. StateListDrawable uses the first matching entry. The
        // enabled entries are split by pressed, and a disabled view matches only the last one.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, mNormalRect);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, mPressRect);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, mDisableRect);
        setBackgroundDrawable(stateListDrawable);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Clickability doubles as the loading switch. The enabled state is untouched, so the
        // normal background stays while loading.
        super.setClickable(clickable);
        if (clickable) {
            mTvContent.setVisibility(View.VISIBLE);
            mBounceLoading.hideLoading();
        } else {
            mTvContent.setVisibility(View.GONE);
            mBounceLoading.showLoading();
        }
    }

    public void setText(String content) {
        mTvContent.setText(content);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mNormalRect != null) {
            // Each rectangle spans the whole view from 0,0 in its own coordinates.
            mNormalRect.setRectF(getWidth(), getHeight());
        }
        if (mPressRect != null) {
            mPressRect.setRectF(getWidth(), getHeight());
        }
        if (mDisableRect != null) {
            mDisableRect.setRectF(getWidth(), getHeight());
        }
    }

    /**
     * 圆角矩形
     */
    private class RoundCornerRect extends Drawable {
        private final Paint mPaint;
        private final int mColor;
        private final float mRadius;
        private final RectF mRectF;

        RoundCornerRect(int color, float radius) {
            this.mColor = color;
            this.mRadius = radius;
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(color);
            mRectF = new RectF();
        }

        /**
         * Sets the shape directly instead of using Drawable bounds. draw reads only mRectF, so the
         * shape is empty until this has been called.
         */
        void setRectF(int width, int height) {
            mRectF.left = 0;
            mRectF.top = 0;
            mRectF.right = width;
            mRectF.bottom = height;
        }

        @Override
        public void draw(Canvas canvas) {
            // A zero radius draws a plain rectangle. Any other value rounds all four corners by
            // the same radius.
            if (mRadius == 0f) {
                canvas.drawRect(mRectF, mPaint);
            } else canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return -3;
        }
    }
}
