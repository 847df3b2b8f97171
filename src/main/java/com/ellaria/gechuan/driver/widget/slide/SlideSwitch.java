/*
 * Paints a rounded track, a thumb one item wide and the entry labels, all placed from
 * mThumbOffset, a position measured in items. mPosition is the committed choice, while
 * mThumbOffset is only where the thumb is drawn, so the two differ during drags and animations.
 * Dragging moves the offset directly. Release or cancel calls select(), which records mPosition,
 * animates the offset to it and notifies the listener. setPosition moves both fields at once, with
 * no animation.
 */
package com.ellaria.gechuan.driver.widget.slide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ellaria.gechuan.driver.R;

/**
 * 分段滑块：几个选项（ss_entries，字符串数组）排成一行，滑块停在选中的一项上。
 * 点某一项或把滑块拖过去松手（停在最近的一项）即选中，选中项变了才回调 {@link OnChangeListener}；
 * {@link #setPosition(int)} 只显示不回调，超出范围时停在最后一项。
 */
public class SlideSwitch extends View {

    private static final long ANIM_DURATION = 200;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mTextColor;
    private final int mSelectedTextColor;
    /**
     * Minimum finger travel in pixels before a touch counts as a drag rather than a tap.
     */
    private final int mTouchSlop;

    private CharSequence[] mEntries;
    private int mPosition;
    /** 滑块左边相对于第 0 项的偏移，单位为“项” */
    private float mThumbOffset;
    /**
     * Finger x and thumb offset recorded at ACTION_DOWN. Drags are measured from these, not from
     * the previous move event.
     */
    private float mDownX;
    private float mDownOffset;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private OnChangeListener mListener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch);
        mEntries = a.getTextArray(R.styleable.SlideSwitch_ss_entries);
        a.recycle();
        mTextColor = getResources().getColor(R.color.slide_switch_text);
        mSelectedTextColor = getResources().getColor(R.color.slide_switch_selected_text);
        mTrackPaint.setColor(getResources().getColor(R.color.slide_switch_track));
        mThumbPaint.setColor(getResources().getColor(R.color.slide_switch_thumb));
        // Sized in scaled pixels, so the labels follow the user's font-size setting.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // A missing ss_entries becomes an empty array. setPosition, itemWidth, onDraw and
        // onTouchEvent all check for that before using the count.
        if (mEntries == null) {
            mEntries = new CharSequence[0];
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    /**
     * 显示选中项（不回调监听）
     */
    public void setPosition(int position) {
        if (mEntries.length == 0) {
            return;
        }
        if (mAnimator != null) {
            // Stops a running snap animation so it cannot overwrite the offset set below.
            mAnimator.cancel();
        }
        // Clamps to 0..length-1, so 7 with three entries gives 2 and -1 gives 0.
        mPosition = Math.max(0, Math.min(position, mEntries.length - 1));
        mThumbOffset = mPosition;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 36dp unless the parent fixes or limits it; width takes what the spec
        // allows.
        int defaultHeight = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    private float itemWidth() {
        // Splits the content width evenly: 300px wide with 10px side padding and three entries
        // gives 93.33px per item.
        return mEntries.length == 0 ? 0 : (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mEntries.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the content height, so the ends of the track and the thumb are fully rounded.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, getWidth() - getPaddingRight(), bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mEntries.length == 0) {
            return;
        }
        float width = itemWidth();
        // A fractional offset such as 1.5 places the thumb halfway between items 1 and 2 while
        // dragging or animating.
        float thumbLeft = left + mThumbOffset * width;
        mRect.set(thumbLeft, top, thumbLeft + width, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres text vertically. ascent is negative, so subtracting the average of ascent and
        // descent moves the baseline below the middle.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        // The label nearest the thumb is highlighted, so the colour switches once the thumb passes
        // the halfway point; round(1.5) highlights item 2.
        int under = Math.round(mThumbOffset);
        for (int i = 0; i < mEntries.length; i++) {
            mTextPaint.setColor(i == under ? mSelectedTextColor : mTextColor);
            canvas.drawText(mEntries[i].toString(), left + width * i + width / 2, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mEntries.length == 0) {
            return false;
        }
        float width = itemWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownX = event.getX();
                mDownOffset = mThumbOffset;
                mDragging = false;
                // Keeps scrolling parents from taking over the gesture while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                // A drag starts only once the finger moves beyond the touch slop. From then on the
                // offset follows dx / width items from the down offset, clamped to the two ends.
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && width > 0) {
                    mThumbOffset = Math.max(0, Math.min(mDownOffset + dx / width, mEntries.length - 1));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                int target;
                // A drag snaps to the nearest item, so offset 1.6 picks 2. A tap picks the item
                // under the finger: x = 200 with 10px padding and 93.33px items gives 190 / 93.33,
                // truncated to 2.
                if (mDragging) {
                    target = Math.round(mThumbOffset);
                } else {
                    target = width > 0 ? (int) ((event.getX() - getPaddingLeft()) / width) : mPosition;
                }
                // Clamping covers taps in the padding: x = 295 in the example width gives index 3,
                // which is lowered to the last item, 2.
                select(Math.max(0, Math.min(target, mEntries.length - 1)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // A cancelled gesture animates back to the committed position. mPosition is
                // unchanged, so no callback fires.
                select(mPosition);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int position) {
        // Compared before mPosition is overwritten. The animation runs either way, so a dragged
        // thumb always settles onto an item.
        boolean changed = position != mPosition;
        mPosition = position;
        // Starts from the current, possibly fractional offset so the thumb glides rather than
        // jumps. Each call replaces the field, and the next touch or setPosition cancels it.
        mAnimator = ValueAnimator.ofFloat(mThumbOffset, position);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mThumbOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        // The listener is called as soon as the animation starts, not when it ends.
        if (changed && mListener != null) {
            mListener.onChange(position);
        }
    }

    public interface OnChangeListener {
        void onChange(int position);
    }
}
