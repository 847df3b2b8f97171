/*
 * The constructor reads the border attributes once into mBorderPaint. Each onDraw recomputes the
 * circle from the current size and padding and clips the canvas to it. The ordinary ImageView
 * drawing then runs inside that clip. After the canvas is restored, the ring is stroked on top, so
 * the clip never cuts into the border.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellaria.gechuan.driver.R;

/**
 * 圆形图片（头像）：图片裁成内切圆，可加一圈描边（civ_border_width、civ_border_color）。
 * 按裁剪画布实现，Glide 的占位图、渐显动画等任何 Drawable 都能正常显示。没有指定 scaleType 时为 centerCrop。
 */
public class CircleImageView extends AppCompatImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mBorderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        mBorderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0);
        int borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
        // Checking the raw XML attribute, rather than getScaleType(), separates an explicit
        // fitCenter in the layout from ImageView's own fitCenter default.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is half the shorter content side. A 100x80 view with 10px padding on every
        // side has an 80x60 content box, centred at (50,40), with radius 30.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A zero or negative content size, such as before layout or when padding exceeds the view,
        // draws nothing at all, not even the image.
        if (radius <= 0) {
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps the whole ring
            // inside the image circle. A 4px border is drawn at radius minus 2.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
