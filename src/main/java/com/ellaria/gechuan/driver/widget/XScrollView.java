/*
 * A NestedScrollView that adds a footer view to its single child on the first measure pass. While
 * the user drags with the content scrolled to its bottom, it shows that footer with a loading hint
 * and schedules a load-more callback. The footer exists only after the first layout, so
 * setPullLoadEnable, stopLoadMore and showNoMoreHint do nothing before then. After that, callers
 * drive the footer through those three methods.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ellaria.gechuan.driver.R;

/**
 * 上拉加载更多
 */

public class XScrollView extends NestedScrollView {
    /**
     * Handler bound to the constructing thread's looper; it holds the delayed load-more callback
     * so that callback can be cancelled and restarted.
     */
    private Handler handler = new Handler();
    private View foodView;
    private TextView hint;
    /**
     * Delay in milliseconds; each qualifying move event restarts this wait, so onLoadMore fires
     * only after 800 ms pass with no further move at the bottom.
     */
    private final int DELAY = 800;
    /**
     * Makes sure the footer is inserted only once across repeated measure passes.
     */
    private boolean isMeasure;
    private XScrollViewListener listener;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs addFoodView after super has measured the children; later passes skip it, so a
        // second footer is never appended.
        if (!isMeasure) {
            isMeasure = true;
            addFoodView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //触摸反馈事件
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int offSet = getScrollY();
                //当布局上划到底部且offset大于零时加载更多
                if (offSet > 0 && getChildAt(0).getMeasuredHeight() <= offSet + getHeight()) {
                    if (foodView != null) {
                        foodView.setVisibility(View.VISIBLE);
                        hint.setText(getContext().getResources().getString(R.string.loading));
                    }
                    // Drops any pending callback, so a stream of move events yields a single
                    // onLoadMore, 800 ms after the last one.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoadMore();
                            }
                        }
                    }, DELAY);
                }
                break;
            default:
                break;
        }

        // Every event still goes to super, so scrolling behaves normally; this method only watches
        // moves.
        return super.onTouchEvent(ev);
    }

    public void setXScrollViewListener(
            XScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * 添加footview
     */
    public void addFoodView() {
        // Inflated without a parent, so the footer gets default layout params when it is added
        // below.
        foodView = LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
        foodView.setVisibility(View.GONE);
        hint = (TextView) foodView.findViewById(R.id.hint);
        // Treats the scroll view's first child as a ViewGroup and appends the footer as its last
        // child, so the footer sits under the content.
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        viewGroup.addView(foodView, viewGroup.getChildCount());
    }

    /**
     * 开启或关闭加载更多功能
     */
    public void setPullLoadEnable(boolean enable) {
        // Before the first measure foodView is null, so neither branch changes anything.
        if (enable && foodView != null) {
            foodView.setVisibility(View.VISIBLE);
            hint.setText(getContext().getResources().getString(R.string.loading));
        } else if (foodView != null) {
            foodView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        if (foodView != null) {
            foodView.setVisibility(View.GONE);
        }
    }

    /**
     * 提示没有更多数据
     */
    public void showNoMoreHint() {
        if (foodView != null) {
            foodView.setVisibility(View.VISIBLE);
            hint.setText(getContext().getResources().getString(R.string.no_more));
        }
    }

    public interface XScrollViewListener {
        void onLoadMore();
    }

}
