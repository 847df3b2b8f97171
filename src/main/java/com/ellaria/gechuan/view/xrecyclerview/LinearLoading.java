/*
 * Draws each bar from a shared per-bar scale array and animates that array with one repeating
 * ValueAnimator per bar. Each animator writes its own slot and requests a redraw. showLoading
 * starts animators only when the view is not already visible, so a second call while visible
 * starts nothing new. hideLoading stops the animators and hides the view, which lets the next
 * showLoading run.
 */
package com.ellaria.gechuan.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Five vertical bars that pulse one after another as a loading indicator.
 */
public class LinearLoading extends View {

    private static final float SCALE = 1f;
    /**
     * Start delays in milliseconds, one per bar, staggering the pulses 100 ms apart.
     */
    private final int[] delays = {100, 200, 300, 400, 500};
    /**
     * Current vertical scale of each bar, written by the animators and read by onDraw; it starts
     * at full height.
     */
    private final float[] scaleFloats = {SCALE, SCALE, SCALE, SCALE, SCALE};
    private final ArrayList<ValueAnimator> animators = new ArrayList<>();
    private final Paint mPaint;

    public LinearLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#6B7886"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public LinearLoading(Context context) {
        this(context, null);
    }

    public LinearLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is split into 11 equal slots by integer division. With width 110 each slot is
        // 10 px, and bar i is centred at (2i+2)*10-5, which gives 15, 35, 55, 75 and 95, so the
        // bars fill the odd slots with a gap slot between each pair.
        float width_space = getWidth() / 11;
        float scrollHeight = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            float offset = (i * 2 + 2) * width_space - width_space / 2f;
            // Translating to the bar centre first makes the vertical scale shrink the bar toward
            // the middle rather than toward the top.
            canvas.translate(offset, scrollHeight);
            canvas.scale(SCALE, scaleFloats[i]);
            // At full scale each bar spans 80% of the view height, because its half-height is
            // height/2.5.
            canvas.drawRoundRect(new RectF(-width_space / 2f, -getHeight() / 2.5f,
                    width_space / 2f, getHeight() / 2.5f), 5f, 5f, mPaint);
            canvas.restore();
        }
    }

    public void showLoading() {
        // Nothing in the constructor hides the view, so animation starts only once the view has
        // been made non-visible, for example by hideLoading.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(SCALE, 0.4f, SCALE);
            valueAnimator.setDuration(1000L);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setStartDelay(delays[index]);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scale = (float) animation.getAnimatedValue();
                    scaleFloats[index] = scale;
                    postInvalidate();
                }
            });
            valueAnimator.start();
            animators.add(valueAnimator);
        }
    }

    public void hideLoading() {
        for (ValueAnimator valueAnimator : animators) {
            // Listeners are removed before cancelling, so the stopped animators no longer write
            // scales or invalidate the view.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
        setVisibility(GONE);
    }
}
