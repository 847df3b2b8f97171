/*
 * Draws a full stroked circle with a sweep gradient from dark tail to bright head and rotates it
 * one turn per 1.5 s with a linear, endlessly repeating animator. The animator exists only while
 * the view is shown on a window. Because it is tracked in the single mAnimator field, start and
 * stop can be called repeatedly. onSizeChanged sets the stroke and square bounds and rebuilds the
 * gradient around their centre.
 */
package com.ellaria.gechuan.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 转动的渐变圆环：可见且在窗口上时转动，隐藏或离开窗口时停止
 */
public class RingLoading extends View {

    private static final long DURATION = 1500L;
    private final Paint mPaint;
    private final RectF mRect = new RectF();
    private int mColor = Color.parseColor("#DDBC7C");
    private int mDarkColor = Color.parseColor("#5E533D");
    private float mDegrees = 0f;
    private ValueAnimator mAnimator;

    public RingLoading(Context context) {
        this(context, null);
    }

    public RingLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param color     圆环头部（亮）的颜色
     * @param darkColor 圆环尾部（暗）的颜色
     */
    public void setRingColor(int color, int darkColor) {
        this.mColor = color;
        this.mDarkColor = darkColor;
        updateShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is a twentieth of the shorter side, so 200x100 gives 5 px.
        float stroke = Math.min(w, h) / 20f;
        mPaint.setStrokeWidth(stroke);
        float half = stroke / 2f;
        float size = Math.min(w, h);
        // A square of the shorter side is centred and inset by half the stroke so the stroke stays
        // inside the view. For 200x100 this gives left 52.5, top 2.5, right 147.5 and bottom 97.5.
        float left = (w - size) / 2f + half;
        float top = (h - size) / 2f + half;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        updateShader();
    }

    private void updateShader() {
        // Null positions spread the two colours evenly from angle 0. The shader depends on both
        // the rect centre and the colours, so both size and colour changes rebuild it.
        mPaint.setShader(new SweepGradient(mRect.centerX(), mRect.centerY(), new int[]{mDarkColor, mColor}, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Rotating the canvas rather than the arc's start angle turns the gradient seam along with
        // the ring.
        canvas.rotate(mDegrees, mRect.centerX(), mRect.centerY());
        canvas.drawArc(mRect, 0f, 360f, false, mPaint);
        canvas.restore();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown checks this view and every ancestor, so hiding a parent also stops the
        // animation.
        if (isShown()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void start() {
        if (mAnimator != null) return;
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mDegrees = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void stop() {
        if (mAnimator == null) return;
        mAnimator.removeAllUpdateListeners();
        mAnimator.cancel();
        mAnimator = null;
    }
}
