/*
 * Draws three balls side by side and scales each between full and 30% size. Infinitely repeating
 * animators are staggered by a third of the cycle, so the shrink travels left to right. show(true)
 * starts them once, while show(false) or detaching cancels and drops them. Each animator writes
 * its own entry of mScales and redraws.
 */
package com.ellaria.gechuan.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 三个小球依次缩放的加载动画，show(true) 显示并开始，show(false) 停止并隐藏
 */
public class BallLoading extends View {

    private static final int COUNT = 3;
    private static final long DURATION = 750L;
    private final float[] mScales = {1f, 1f, 1f};
    private final int[] mColors = {Color.parseColor("#22CEDB"), Color.parseColor("#F99359"), Color.parseColor("#DDBC7C")};
    private final List<ValueAnimator> mAnimators = new ArrayList<>();
    private final Paint mPaint;

    public BallLoading(Context context) {
        this(context, null);
    }

    public BallLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 三个球横向排开，球间留半个直径
        float radius = Math.min(getWidth() / (COUNT * 2.5f), getHeight() / 2f);
        float space = radius * 2.5f;
        // Centres fall at width/2 - space, width/2 and width/2 + space, so the middle ball is
        // centred.
        float startX = getWidth() / 2f - space;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            mPaint.setColor(mColors[i]);
            canvas.drawCircle(startX + space * i, centerY, radius * mScales[i], mPaint);
        }
    }

    public void show(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
            start();
        } else {
            stop();
            setVisibility(GONE);
        }
    }

    private void start() {
        // If animators are already running, a second show(true) returns here instead of stacking
        // another set.
        if (!mAnimators.isEmpty()) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Delays of 0, 250 and 500 ms offset each ball by a third of the 750 ms cycle.
            animator.setStartDelay(DURATION / COUNT * i);
            animator.addUpdateListener(animation -> {
                mScales[index] = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
            mAnimators.add(animator);
        }
    }

    private void stop() {
        for (ValueAnimator animator : mAnimators) {
            // Listeners are removed so nothing writes mScales or redraws once stopped. The scales
            // keep their last values.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        mAnimators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
