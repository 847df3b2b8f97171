/*
 * Wraps another RecyclerView adapter so the list shows that adapter's rows unchanged, followed by
 * one footer row that setLoadMore can drop. View-type, create and bind calls for positions below
 * the wrapped count go straight to the wrapped adapter. Anything at or past that count is the
 * footer. Because the footer sits last, the constructor's observer can re-send the wrapped
 * adapter's range events with the same positions.
 */
package com.ellaria.gechuan.view.xrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装 XRecyclerView 的适配器：原适配器的条目在前（位置不变），最后加一条 {@link XFooterView}。
 * <p>
 * 原适配器的增删改通知原样转给本适配器；整体刷新（onChanged）由 XRecyclerView 转发。
 * 不把 onAttachedToRecyclerView 转给原适配器，免得它再加一个自己的加载更多尾部。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class XRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Wrapped adapters must not use this view type. getItemViewType and onCreateViewHolder would
    // treat such rows as the footer.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mAdapter;
    private final XFooterView mXFooterView;
    private boolean isLoadMore = true;

    public XRecyclerViewAdapter(Context context, RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        this.mXFooterView = new XFooterView(context);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is not mapped to a move notification on this adapter; the whole list is
                // redrawn instead.
                notifyDataSetChanged();
            }
        });
    }

    public XFooterView getXFooterView() {
        return mXFooterView;
    }

    /**
     * @param loadMore 是否在列表末尾放加载更多的 View
     */
    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With three wrapped rows the count is 4 while load-more is on, and 3 when it is off.
        return mAdapter.getItemCount() + (isLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The one footer view is reused for every footer holder. A View can have only one
            // parent, so it is detached from any earlier parent first.
            if (mXFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mXFooterView.getParent()).removeView(mXFooterView);
            }
            return new RecyclerView.ViewHolder(mXFooterView) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position is never passed to the wrapped adapter, whose data has no row there.
        if (position < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }
}
