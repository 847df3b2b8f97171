/*
 * Implements slide-to-confirm: the user drags the foreground panel of an inflated layout rightward
 * over a disabled background. onTouch turns the raw horizontal distance from the press into a
 * translation, through move while dragging and up on release. A release beyond 70% of this view's
 * width calls the SlideListener, and the panel comes back 500 ms later when a listener is set. A
 * shorter release snaps it straight back.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Html;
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

/**
 * 滑动确认控件
 *
 */

public class TaskSlideView extends LinearLayout implements View.OnTouchListener {
    private TextView mTvContent, mTvPrice;
    private FrameLayout mForeground;
    private String mContent;
    private float mDownX = 0;
    private View rootView;
    private final float mTextSize;
    private SlideListener mSlideListener;
    /**
     * Order matters: index 0 is read as the text and index 1 as the size. The size is 0 when
     * absent, and initView then leaves it unapplied.
     */
    private final static int[] mAttr = new int[]{android.R.attr.text, android.R.attr.textSize};

    public TaskSlideView(Context context) {
        this(context, null);
    }

    public TaskSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, mAttr);
        mContent = a.getString(0);
        mTextSize = a.getDimension(1, 0);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.task_view_slide, this, false);
        addView(rootView);
        mForeground = rootView.findViewById(R.id.foreground);
        mTvContent = rootView.findViewById(R.id.tv_content);
        mTvPrice = rootView.findViewById(R.id.tv_price);
        rootView.findViewById(R.id.background).setEnabled(false);
        if (!TextUtils.isEmpty(mContent)) mTvContent.setText(mContent);
        if (mTextSize > 0) mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mForeground.setOnTouchListener(this);
    }

    public void setVisible(int visible) {
        if (rootView != null) {
            rootView.setVisibility(visible);
        }
    }

    public void setEnable(boolean flag) {
        if (mForeground != null) {
            // The platform stops passing a disabled foreground's touches to onTouch.
            mForeground.setEnabled(flag);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the foreground's background drawable bounds returns false, so
                // the rest of that gesture is not handled here. getX and getY are relative to the
                // foreground, like those bounds.
                if (!mForeground.getBackground().getBounds().contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    return false;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Raw screen X is used because the foreground itself moves, and a coordinate
                    // relative to it would shift with each translation.
                    mDownX = motionEvent.getRawX();
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                up(motionEvent.getRawX() - mDownX);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                move(motionEvent.getRawX() - mDownX);
                break;
            default:
                break;
        }
        return true;
    }

    private void move(float dis) {
        // Only rightward drags move the panel. A leftward one pins it at 0, and nothing limits the
        // right side while dragging.
        if ((mForeground.getLeft() + dis) >= 0) {
            mForeground.setTranslationX(dis);
        } else {
            mForeground.setTranslationX(0);
        }
    }

    private void up(float dis) {
        // For a 400 px wide view the drag must reach 280 px; the panel then jumps a full width
        // right.
        if (dis >= 0.7 * getWidth()) {
            mForeground.setTranslationX(getWidth());
            if (mSlideListener != null) {
                mSlideListener.onSlideOver();
                // Without a listener the panel stays shifted until resetView.
                new Handler().postDelayed(() -> mForeground.setTranslationX(0), 500);
            }
        } else {
            mForeground.setTranslationX(0);
        }
    }

    public void setOnSlideListener(SlideListener listener) {
        mSlideListener = listener;
    }

    public void setContent(String content) {
        requestLayout();
        mContent = content;
        mTvContent.setText(Html.fromHtml(content));
    }

    public void resetView() {
        requestLayout();
        mForeground.setTranslationX(0);
    }

    public void setPrice(String price) {
        mTvPrice.setVisibility(VISIBLE);
        mTvPrice.setText(price);
    }

    public interface SlideListener {
        void onSlideOver();
    }
}
