/*
 * A slide-to-confirm bar: a foreground panel is dragged right over a disabled background. Released
 * past 70% of the bar width, it stays pushed off and fires onSlideOver. Touches reach onTouch only
 * from the foreground. Down records the raw start X, move translates the panel by the distance so
 * far, and up either commits or snaps back. Text and text size can come from the standard text and
 * textSize XML attributes, and resetView returns the panel after a slide.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;

public class SlideView extends LinearLayout implements View.OnTouchListener {
    private static final int[] mAttr = new int[]{android.R.attr.text, android.R.attr.textSize};
    private float mDownX = 0;
    private SlideListener mSlideListener;
    private String mContent;
    private FrameLayout mForeground;
    private final float mTextSize;
    private TextView mTvContent;
    private TextView mTvPrice;


    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indexes follow mAttr, with 0 as text and 1 as textSize; getDimension returns pixels, or
        // 0 when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, mAttr);
        mContent = typedArray.getString(0);
        mTextSize = typedArray.getDimension(1, 0);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_slide, this, false);
        addView(view);
        mForeground = (FrameLayout) view.findViewById(R.id.foreground);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        View background = view.findViewById(R.id.background);
        background.setEnabled(false);
        if(!TextUtils.isEmpty(mContent))
            mTvContent.setText(mContent);
        // Applied in pixels because getDimension already converted; a missing or zero size keeps
        // the layout's own size.
        if(mTextSize>0)
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mForeground.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the foreground background's drawable bounds starts a drag;
                // returning false here means the rest of that gesture is not delivered to this
                // listener.
                Rect rect = mForeground.getBackground().getBounds();
                if (!rect.contains((int) event.getX(), (int) event.getY()))
                    return false;
                // Keeps a scrolling parent from taking the gesture while dragging; released again
                // on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Raw screen X is used because the foreground itself moves, so view-relative X
                // would shift under the finger.
                mDownX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float distanceX = event.getRawX() - mDownX;
                move(distanceX);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                distanceX = event.getRawX() - mDownX;
                up(distanceX);
                break;
        }
        return true;
    }

    private void move(float distanceX) {
        // Only rightward drags move the panel: with getLeft() 0, a drag of -30 px fails the check
        // and the panel stays at 0, while +50 px translates it by 50.
        if (mForeground.getLeft() + distanceX >= 0) {
            mForeground.setTranslationX(distanceX);
        } else {
            mForeground.setTranslationX(0);
        }

    }

    private void up(float distanceX) {
        // The commit threshold is 70% of this view's width: for a 400 px bar the finger must have
        // moved at least 280 px right.
        if (distanceX >= getWidth() * 0.7) {
            mForeground.setTranslationX(getWidth());
            if (mSlideListener != null)
                mSlideListener.onSlideOver();
        } else
            mForeground.setTranslationX(0);
    }

    public void setOnSlideListener(SlideListener listener) {
        this.mSlideListener = listener;
    }

    public interface SlideListener {
        void onSlideOver();
    }

    public void setContent(String content) {
        requestLayout();
        this.mContent = content;
        mTvContent.setText(mContent);
    }

    /**
     * Snaps the foreground back to its start so the bar can be slid again.
     */
    public void resetView(){
        requestLayout();
        mForeground.setTranslationX(0);
    }

    public void setPrice(String price){
        mTvPrice.setVisibility(VISIBLE);
        mTvPrice.setText(price);
    }
}
