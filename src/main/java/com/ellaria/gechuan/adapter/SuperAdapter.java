/*
 * Drives a RecyclerView from a list of items by laying out adapter positions as headers first,
 * then data, then footers, so each public method and callback converts between adapter and data
 * positions by adding or subtracting the header count. getItemViewType gives each header or footer
 * View its own negative type through fixedViewType, and onCreateViewHolder maps that type back to
 * the same View instead of inflating one. Data rows get type 0, or the type from the
 * IMulItemViewType, and a layout inflated from it. Click handlers work out the data position at
 * click time through dataPosition, and ifGlidLayoutManager makes headers and footers fill a whole
 * grid row.
 */
package com.ellaria.gechuan.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：单一布局或多种布局（{@link IMulItemViewType}），
 * 支持头部/尾部 View、条目点击和条目中子 View 的点击。
 * <p>
 * 交给子类 {@link #onBind} 和点击回调的位置都是数据位置（不含头部）。
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * 头部/尾部 View 的条目类型从这里往下数，每个 View 一个类型
     */
    private static final int TYPE_FIXED_VIEW = -1000;

    protected Context mContext;
    /**
     * Held by reference, not copied, so setAll, addAll, add, remove and clear all change the
     * caller's own list.
     */
    protected List<T> mList;
    /**
     * Headers take adapter positions 0 to size - 1, which isHeader relies on.
     */
    private final List<View> mHeaders = new ArrayList<>();
    protected final List<View> mFooters = new ArrayList<>();

    private final LayoutInflater mInflater;
    /**
     * Used only when mMulItemViewType is null; the multi-type constructor passes 0 here.
     */
    private final int mLayoutResId;
    private final IMulItemViewType<T> mMulItemViewType;
    /**
     * 出现过的头部/尾部 View，下标决定它的条目类型
     */
    private final List<View> mFixedViews = new ArrayList<>();
    /**
     * Keyed by child view id; put replaces an earlier listener for the same id.
     */
    private final SparseArray<OnClickListener<T>> mChildClickListeners = new SparseArray<>();
    private OnClickListener<T> mOnItemClickListener;
    /**
     * Non-null only while attached, so ifGlidLayoutManager called before attaching does nothing;
     * onAttachedToRecyclerView therefore calls it again.
     */
    private RecyclerView mRecyclerView;
    /**
     * The wrapper last installed, compared with the manager's current lookup so repeated calls do
     * not wrap the wrapper a second time.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    public SuperAdapter(Context context, List<T> list, int layoutResId) {
        this(context, list, layoutResId, null);
    }

    public SuperAdapter(Context context, List<T> list, IMulItemViewType<T> mulItemViewType) {
        this(context, list, 0, mulItemViewType);
    }

    private SuperAdapter(Context context, List<T> list, int layoutResId, IMulItemViewType<T> mulItemViewType) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutResId = layoutResId;
        this.mMulItemViewType = mulItemViewType;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 绑定一条数据
     *
     * @param holder         条目的 ViewHolder
     * @param viewType       条目类型（单一布局时为 0）
     * @param layoutPosition 数据位置（不含头部）
     * @param item           该位置的数据
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    /**
     * 用新数据替换全部数据
     */
    public void setAll(List<T> list) {
        // Passing the held list itself skips clear, which would otherwise empty it before addAll
        // copies from it; the call then only refreshes.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void addAll(List<T> list) {
        // Adapter position of the first appended row, for example 2 headers and 5 items give 7.
        int start = mHeaders.size() + mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void add(T item) {
        mList.add(item);
        // Adapter position of the new last data row, counted after the add.
        notifyItemInserted(mHeaders.size() + mList.size() - 1);
    }

    /**
     * @param position 数据位置（不含头部）
     */
    public void remove(int position) {
        mList.remove(position);
        // With 1 header and 6 items, removing data position 3 reports adapter position 4 removed,
        // then rebinds the 5 - 3 = 2 rows that moved up from position 4.
        notifyItemRemoved(mHeaders.size() + position);
        // 后面的条目位置都变了，按位置绑定的内容要重绑
        notifyItemRangeChanged(mHeaders.size() + position, mList.size() - position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        // A header must span the full grid row, so the lookup is checked again.
        ifGlidLayoutManager();
        notifyItemInserted(mHeaders.size() - 1);
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        ifGlidLayoutManager();
        // Computed after the add, so the new footer is the last adapter position.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 条目点击
     */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 条目中 id 为 viewId 的子 View 点击
     */
    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        mChildClickListeners.put(viewId, listener);
        // Child listeners are attached only in onBindViewHolder, so every row is rebound to pick
        // up the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mList.size() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return fixedViewType(mHeaders.get(position));
        }
        if (isFooter(position)) {
            // Footer index is the position minus headers and data, for example 1 header, 4 items
            // and position 6 give footer 1.
            return fixedViewType(mFooters.get(position - mHeaders.size() - mList.size()));
        }
        if (mMulItemViewType != null) {
            int index = position - mHeaders.size();
            // The type provider receives the data position and item, never a header offset.
            return mMulItemViewType.getItemViewType(index, mList.get(index));
        }
        // Single layout: every data row is type 0, as onBind documents.
        return 0;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types at or below -1000 are headers or footers, indexed as TYPE_FIXED_VIEW - viewType,
        // so -1002 gives mFixedViews index 2.
        if (viewType <= TYPE_FIXED_VIEW) {
            View view = mFixedViews.get(TYPE_FIXED_VIEW - viewType);
            // A View can have only one parent, so it is detached from any earlier parent before
            // being wrapped again.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new SuperViewHolder(view);
        }
        int layoutId = mMulItemViewType != null ? mMulItemViewType.getLayoutId(viewType) : mLayoutResId;
        final SuperViewHolder holder = new SuperViewHolder(mInflater.inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, not captured at creation, so it stays right after inserts and
            // removes; -1 skips the callback.
            int position = dataPosition(holder);
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onClick(position, v, mList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SuperViewHolder holder, int position) {
        // Header and footer Views are shown as given and have nothing to bind.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        int index = position - mHeaders.size();
        // holder.getItemViewType is the type chosen when this holder was created.
        onBind(holder, holder.getItemViewType(), index, mList.get(index));
        // Each bind reattaches every child listener, and a layout without that id is skipped
        // because getView returns null for it.
        for (int i = 0; i < mChildClickListeners.size(); i++) {
            final OnClickListener<T> listener = mChildClickListeners.valueAt(i);
            View child = holder.getView(mChildClickListeners.keyAt(i));
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int p = dataPosition(holder);
                if (p >= 0) {
                    listener.onClick(p, v, mList.get(p));
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        ifGlidLayoutManager();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /**
     * 网格布局时让头部和尾部占满一整行
     */
    protected void ifGlidLayoutManager() {
        // Only grid managers need span handling; with no RecyclerView yet there is nothing to
        // change.
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup origin = manager.getSpanSizeLookup();
        // Already wrapped by this adapter; a lookup set by other code since then gets wrapped
        // afresh.
        if (origin == mSpanSizeLookup) {
            return;
        }
        mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers and footers take the full span count; data rows keep the earlier
                // lookup's answer, which receives the adapter position including headers.
                if (isHeader(position) || isFooter(position)) {
                    return manager.getSpanCount();
                }
                return origin.getSpanSize(position);
            }
        };
        manager.setSpanSizeLookup(mSpanSizeLookup);
    }

    private boolean isHeader(int position) {
        return position < mHeaders.size();
    }

    private boolean isFooter(int position) {
        return position >= mHeaders.size() + mList.size();
    }

    private int fixedViewType(View view) {
        // Views are never removed from mFixedViews, so a View keeps its type: the first header
        // seen gets -1000, the next fixed View -1001.
        int index = mFixedViews.indexOf(view);
        if (index < 0) {
            mFixedViews.add(view);
            index = mFixedViews.size() - 1;
        }
        return TYPE_FIXED_VIEW - index;
    }

    /**
     * 点击时 holder 对应的数据位置，不在数据范围内返回 -1
     */
    private int dataPosition(SuperViewHolder holder) {
        // getAdapterPosition is -1 when the holder has no position, which after the subtraction
        // falls outside the range and yields -1.
        int position = holder.getAdapterPosition() - mHeaders.size();
        return position >= 0 && position < mList.size() ? position : -1;
    }
}
