/*
 * Wraps a RecyclerView it creates inside a SwipeRefreshLayout and drives load-more from scroll
 * events. A downward scroll that reaches the last item calls loadMore. That call is skipped while
 * a load is running, after hasNoMoreData(true), during a pull refresh, or with no listener. Any
 * insert, removal or full change on the adapter ends the pending load, and onRefresh clears both
 * flags before notifying the listener.
 */
package com.ellaria.gechuan.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellaria.gechuan.view.refreshview.internal.ILoadMoreView;

/**
 * 下拉刷新（SwipeRefreshLayout）+ 上拉加载更多的列表，适配器用 {@link RefreshAdapter}。
 * <p>
 * 滑到最后一条时通知 {@link RefreshViewListener#onLoadMore()}，加载中不会重复通知；
 * 适配器数据变化即视为本次加载结束。{@link #hasNoMoreData(boolean)} 之后不再加载更多，直到下拉刷新。
 */
public class ExRefreshView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private final RecyclerView mRecyclerView;
    private RefreshAdapter<?> mAdapter;
    private RefreshViewListener mRefreshListener;

    /**
     * True from loadMore until the adapter reports a change or hasNoMoreData is called. It stops
     * duplicate onLoadMore calls while scroll events keep arriving at the bottom.
     */
    private boolean isLoadingMore = false;
    private boolean isNoMoreData = false;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the content moved toward the end. Scrolling back and layout passes
                // with dy 0 never load.
                if (dy > 0 && isLastItemVisible()) {
                    loadMore();
                }
            }
        });
        setOnRefreshListener(this);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.mRefreshListener = listener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RefreshAdapter<?> adapter) {
        this.mAdapter = adapter;
        // Only full changes, inserts and removals are observed, so updating items in place does
        // not end a pending load.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loadFinished();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loadFinished();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                loadFinished();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * @param noMoreData true: 底部显示没有更多数据，不再触发加载更多
     */
    public void hasNoMoreData(boolean noMoreData) {
        isNoMoreData = noMoreData;
        // Also ends any pending load, so the caller can finish paging without changing the
        // adapter.
        isLoadingMore = false;
        ILoadMoreView loadMoreView = loadMoreView();
        if (loadMoreView == null) return;
        if (noMoreData) {
            loadMoreView.noMoreData();
        } else {
            loadMoreView.initView();
        }
    }

    /**
     * 下拉刷新：重新允许加载更多
     */
    @Override
    public void onRefresh() {
        isNoMoreData = false;
        isLoadingMore = false;
        ILoadMoreView loadMoreView = loadMoreView();
        if (loadMoreView != null) loadMoreView.initView();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void loadMore() {
        // The isRefreshing check keeps a pull refresh and load-more from running at the same time.
        if (isLoadingMore || isNoMoreData || isRefreshing() || mRefreshListener == null) {
            return;
        }
        isLoadingMore = true;
        ILoadMoreView loadMoreView = loadMoreView();
        if (loadMoreView != null) loadMoreView.loading();
        mRefreshListener.onLoadMore();
    }

    private void loadFinished() {
        // Adapter changes that no load started are ignored, such as a refresh replacing the data.
        if (!isLoadingMore) return;
        isLoadingMore = false;
        ILoadMoreView loadMoreView = loadMoreView();
        if (loadMoreView != null && !isNoMoreData) loadMoreView.initView();
    }

    private boolean isLastItemVisible() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager can report the
        // last visible item. Any other manager never triggers load-more.
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With 20 items, loading starts once position 19 is the last visible one. An empty list
        // reports NO_POSITION and never loads.
        return last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - 1;
    }

    private ILoadMoreView loadMoreView() {
        // Null before setAdapter or while the adapter has no footer, and callers then skip footer
        // updates.
        return mAdapter == null ? null : mAdapter.getLoadMoreView();
    }
}
