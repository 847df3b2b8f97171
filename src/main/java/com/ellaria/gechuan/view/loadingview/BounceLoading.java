/*
 * Draws three white dots spaced three radii apart and bounces each upward by up to one radius,
 * using staggered infinite animators that write mOffsets. showLoading makes the view visible and
 * starts the animators once. hideLoading, which also runs on detach, cancels them, zeroes the
 * offsets and hides the view.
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
 * 三个圆点依次上下跳动的加载动画（用于 LoadingButton）
 */
public class BounceLoading extends View {

    private static final int COUNT = 3;
    private static final long DURATION = 600L;
    private final float[] mOffsets = new float[COUNT];
    private final List<ValueAnimator> mAnimators = new ArrayList<>();
    private final Paint mPaint;
    /**
     * Radius in pixels, defaulting to 8. It also sets the dot spacing and the bounce height.
     */
    private float mCircleRadius = 8f;

    public BounceLoading(Context context) {
        this(context, null);
    }

    public BounceLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleRadius(float radius) {
        this.mCircleRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float space = mCircleRadius * 3;
        // Dots sit at centre - 3r, centre and centre + 3r, so with r = 8 on a 100-wide view x is
        // 26, 50 and 74.
        float startX = getWidth() / 2f - space;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            // 跳动幅度为一个半径
            canvas.drawCircle(startX + space * i, centerY - mOffsets[i] * mCircleRadius, mCircleRadius, mPaint);
        }
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // Visibility is always set, but animators are only created when none are running, so
        // repeated calls don't stack.
        if (!mAnimators.isEmpty()) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 0f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Start delays are 0, 200 and 400 ms, each a third of the 600 ms cycle apart.
            animator.setStartDelay(DURATION / COUNT * i);
            animator.addUpdateListener(animation -> {
                mOffsets[index] = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
            mAnimators.add(animator);
        }
    }

    public void hideLoading() {
        for (ValueAnimator animator : mAnimators) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        mAnimators.clear();
        for (int i = 0; i < COUNT; i++) {
            // Resetting the offsets makes the next draw show level dots instead of the last
            // animated heights.
            mOffsets[i] = 0f;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hideLoading();
    }
}
