/*
 * Custom-drawn vertical picker that shows adapter strings around a centre row marked by two lines.
 * Drags accumulate in mScrollOffset. Each time it passes half a row, the current index moves by
 * one, the offset shifts back a row and change listeners fire. On release after a drag, an
 * animator eases the offset to zero and then reports scrolling finished. A tap without a drag maps
 * its y to a row and reports a click.
 */
package com.ellaria.gechuan.view.wheel.hh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 {@link WheelAdapter} 的条目，中间一条为当前项。
 * 上下拖动滚动，松手后停在最近的一项；点击某一项回调 {@link OnWheelClickedListener}。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final int CURRENT_TEXT_COLOR = Color.parseColor("#333333");
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private final Paint mTextPaint;
    private final Paint mLinePaint;
    /**
     * The row height is 2.5 times the 16sp text size, giving 40 px rows when the text is 16 px.
     */
    private final int mItemHeight;
    /**
     * Movement under this many pixels counts as a tap rather than a drag.
     */
    private final int mTouchSlop;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    private WheelAdapter mAdapter;
    private int mCurrentItem = 0;
    /**
     * 当前项相对中间位置的偏移（像素，向下为正）
     */
    private float mScrollOffset = 0f;
    /**
     * mDownY is where the gesture began and is used for the slop test. mLastY is the previous
     * event's y, so each move scrolls by the difference.
     */
    private float mDownY;
    private float mLastY;
    private boolean isScrolling = false;
    /**
     * Non-null while snapping back. Cancelling it on a new touch still runs onAnimationEnd, which
     * zeroes the offset, clears isScrolling and reports scrolling finished.
     */
    private ValueAnimator mSnapAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mItemHeight = (int) (textSize * 2.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.mAdapter = adapter;
        // A new adapter always starts at index 0 without notifying change listeners.
        mCurrentItem = 0;
        mScrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) return;
        // The index is clamped into range, so 12 on a 10-item adapter becomes 9. Change listeners
        // fire only if the index differs.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        mScrollOffset = 0f;
        changeCurrent(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = mAdapter == null ? 0 : mAdapter.getMaximumLength();
        // Width fits getMaximumLength widths of the digit "0", at least one, plus padding. A 9 px
        // digit with maximum length 4 gives 36 px of content.
        int width = (int) (mTextPaint.measureText("0") * Math.max(maxLength, 1)) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (mAdapter == null) return;
        // half = 3 paints one extra row beyond each edge of the five visible rows, so a row
        // sliding in during a drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // This offset from a row's centre y to the baseline centres the glyphs vertically.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mAdapter.getItemsCount()) continue;
            String text = mAdapter.getItem(index);
            if (text == null) continue;
            // Row i sits i rows from the centre plus the drag offset. With 40 px rows and offset
            // 10, row 1 lands at centre + 50.
            float y = centerY + i * mItemHeight + mScrollOffset;
            mTextPaint.setColor(i == 0 ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            canvas.drawText(text, centerX, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null || mAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mSnapAnimator != null) mSnapAnimator.cancel();
                mDownY = mLastY = event.getY();
                // Keeps scrolling parents from intercepting the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    isScrolling = true;
                    for (OnWheelScrollListener l : mScrollingListeners) l.onScrollingStarted(this);
                }
                if (isScrolling) {
                    // Scrolls by the difference since the last event, so movement made before the
                    // slop was passed is never applied.
                    scrollBy(event.getY() - mLastY);
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL after a drag still snaps, but CANCEL without a drag is never treated as a
                // click.
                if (isScrolling) {
                    snap();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击：按位置算出点中的条目
                    int offset = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    // On a 200-tall view with 40 px rows, a tap at y 150 gives round(50 / 40) = 1,
                    // the item below the current one. Rows outside the adapter are ignored.
                    int index = mCurrentItem + offset;
                    if (index >= 0 && index < mAdapter.getItemsCount()) {
                        for (OnWheelClickedListener l : mClickingListeners) l.onItemClicked(this, index);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 拖动 dy 像素，越过半个条目高度就换当前项
     */
    private void scrollBy(float dy) {
        mScrollOffset += dy;
        int count = mAdapter.getItemsCount();
        // Dragging down moves toward earlier items. Each crossing of half a row steps back one
        // item and pulls the offset back by a row, so offset 25 with 40 px rows becomes -15 at the
        // previous item.
        while (mScrollOffset > mItemHeight / 2f && mCurrentItem > 0) {
            mScrollOffset -= mItemHeight;
            changeCurrent(mCurrentItem - 1);
        }
        while (mScrollOffset < -mItemHeight / 2f && mCurrentItem < count - 1) {
            mScrollOffset += mItemHeight;
            changeCurrent(mCurrentItem + 1);
        }
        // 到头后不能再拖出半个条目
        mScrollOffset = Math.max(-mItemHeight / 2f, Math.min(mItemHeight / 2f, mScrollOffset));
        invalidate();
    }

    /**
     * 松手后回到当前项的中间
     */
    private void snap() {
        // Animates the remaining offset, at most half a row, back to zero over 200 ms.
        mSnapAnimator = ValueAnimator.ofFloat(mScrollOffset, 0f);
        mSnapAnimator.setDuration(200);
        mSnapAnimator.addUpdateListener(animation -> {
            mScrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSnapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mScrollOffset = 0f;
                isScrolling = false;
                mSnapAnimator = null;
                for (OnWheelScrollListener l : mScrollingListeners) l.onScrollingFinished(WheelView.this);
            }
        });
        mSnapAnimator.start();
    }

    private void changeCurrent(int index) {
        int old = mCurrentItem;
        // Equal indices return early, so listeners only ever see real changes with the old and new
        // index.
        if (old == index) return;
        mCurrentItem = index;
        for (OnWheelChangedListener l : mChangingListeners) l.onChanged(this, old, index);
    }
}
