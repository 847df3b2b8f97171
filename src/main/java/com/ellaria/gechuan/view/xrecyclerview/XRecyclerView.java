/*
 * Wraps a RecyclerView created in code inside a SwipeRefreshLayout and drives pull-to-refresh and
 * load-more through three flags and the footer of the wrapping XRecyclerViewAdapter. A swipe calls
 * onRefresh, which blocks load-more and forwards to the registered listener; the caller ends it
 * with refreshComplete. When scrolling settles on the last item after a forward scroll, and
 * load-more is allowed with no load running, onLoadMore marks loading, starts the footer spinner
 * and forwards to the listener. The caller then reports back through setLoadComplete, loadFailed
 * or setLoadHide, which clear isLoading. setAdapter must run before any method that touches the
 * footer.
 */
package com.ellaria.gechuan.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 包装在SwipeRefreshLayout中的RecyclerView，支持下拉刷新和上拉加载更多
 */
public class XRecyclerView extends SwipeRefreshLayout implements
        SwipeRefreshLayout.OnRefreshListener, IXRecyclerViewListener {

    /**
     * Created in the constructor and added as this layout's content; layout manager and adapter
     * calls are passed through to it.
     */
    private final RecyclerView mRecyclerView;

    /**
     * Null until setAdapter runs; each footer-touching method except setLoadEnable dereferences it
     * without a check.
     */
    private XRecyclerViewAdapter mXRecyclerViewAdapter;

    private IXRecyclerViewListener mListener;

    /**
     * Whether load-more may fire. It is cleared during a refresh and after the last page, and set
     * again by refreshComplete and setLoadComplete(false).
     */
    private boolean isLoadMore = true;

    /**
     * True from setLoading until setLoadComplete, loadFailed or setLoadHide, which blocks a second
     * load-more while one runs.
     */
    private boolean isLoading = false;

    /**
     * Direction of the most recent scroll step; a dy of 0 also counts as forward.
     */
    private boolean isSlideDown = false;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        this.addView(mRecyclerView);
        initListener();
    }

    private void initListener() {

        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The params are edited in place once attached, so the list fills the width and
                // sizes its height to its content.
                mRecyclerView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                mRecyclerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!isLoadMore) {
                    return;
                }

                int lastPosition = -1;
                // The check runs only when scrolling comes to rest, so one fling leads to at most
                // one load-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager is a subclass of LinearLayoutManager and is tested first;
                    // both branches read the last visible position the same way.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // Each span reports its own last visible item and the largest is used; for
                        // example, spans reporting {8, 9} give 9.
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPostions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPostions);
                        lastPosition = findMax(lastPostions);
                    }
                    // Compared against the wrapping adapter's count; with 10 items, the trigger
                    // fires when position 9 is visible. An unmatched layout manager leaves -1,
                    // which equals the target only for an empty list.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (isSlideDown && !isLoading) {
                            onLoadMore();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //用于判断是否是向上滑动，排除已在底部却因其他原因又刷新的功能
                isSlideDown = dy >= 0;
            }

            // Reads lastPositions[0] first, so it needs at least one span.
            private int findMax(int[] lastPositions) {
                int max = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

        });

        // 设置刷新监听器
        this.setOnRefreshListener(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener iXRecyclerViewListener) {
        this.mListener = iXRecyclerViewListener;
    }

    public void setLoadEnable(boolean enable) {
        // loadMore是否可用
        this.isLoadMore = enable;
        if (!enable && mXRecyclerViewAdapter != null) {
            // Disabling hides the footer at once; enabling only sets the flag and leaves the
            // footer as it is.
            mXRecyclerViewAdapter.getXFooterView().hideView();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mXRecyclerViewAdapter = new XRecyclerViewAdapter(getContext(), adapter);
        // Only whole-set changes on the inner adapter are forwarded, each as a full refresh of the
        // wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mXRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        // The wrapper receives the flag's value at this moment; later setLoadEnable calls don't
        // pass it on.
        mXRecyclerViewAdapter.setLoadMore(isLoadMore);
        mRecyclerView.setAdapter(mXRecyclerViewAdapter);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner itself, so calling onRefresh from code also displays it.
        setRefreshing(true);
        //刷新时禁止上拉加载更多
        isLoadMore = false;
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // Loading is marked before the listener runs, so a listener that completes synchronously
        // leaves isLoading false.
        setLoading();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
        // Re-enables load-more unconditionally, even after setLoadEnable(false), and resets the
        // footer to its visible prompt.
        isLoadMore = true;
        mXRecyclerViewAdapter.getXFooterView().initView();
    }

    public void loadFailed() {
        isLoading = false;
        // refreshComplete runs first because its initView makes the footer visible; the failure
        // text then replaces the prompt.
        refreshComplete();
        mXRecyclerViewAdapter.getXFooterView().loadFailed();
    }

    public void setLoading() {
        isLoading = true;
        mXRecyclerViewAdapter.getXFooterView().loading();
    }

    public void setLoadComplete(boolean isEnd) {
        isLoading = false;
        // At the end of the data the footer stays visible with its completion text, but load-more
        // stays blocked until refreshComplete or setLoadEnable(true).
        if (isEnd) {
            isLoadMore = false;
            mXRecyclerViewAdapter.getXFooterView().loadComplete();
        } else {
            isLoadMore = true;
            mXRecyclerViewAdapter.getXFooterView().initView();
        }
    }

    public void setLoadHide() {
        // Clears both flags and hides the footer; only refreshComplete, setLoadComplete(false) or
        // setLoadEnable(true) reopen load-more.
        isLoading = false;
        isLoadMore = false;
        mXRecyclerViewAdapter.getXFooterView().hideView();
    }

}
