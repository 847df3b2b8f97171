/*
 * A list adapter that keeps a load-more view as the last entry in mFooters. When the adapter is
 * attached, it creates a default load-more view if none has been set. setLoadMoreView either swaps
 * the last footer or appends one, and addFooterView inserts new footers before the load-more
 * footer so it stays last.
 */
package com.ellaria.gechuan.view.refreshview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.adapter.IMulItemViewType;
import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.view.refreshview.internal.ILoadMoreView;
import com.ellaria.gechuan.view.refreshview.internal.IRefreshAdapter;
import com.ellaria.gechuan.view.refreshview.internal.SimpleLoadMoreView;

import java.util.List;

public abstract class RefreshAdapter<DATA> extends SuperAdapter<DATA> implements IRefreshAdapter {

    public ILoadMoreView mLoadMoreInterface;

    public RefreshAdapter(Context context, List<DATA> dataList, int layoutResId) {
        super(context, dataList, layoutResId);
    }

    public RefreshAdapter(Context context, List<DATA> data, IMulItemViewType<DATA> mulItemViewType) {
        super(context, data, mulItemViewType);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs only when no load-more view exists yet, so one set earlier through setLoadMoreView
        // is kept.
        if (mLoadMoreInterface == null) {
            mLoadMoreInterface = new SimpleLoadMoreView(getContext());
            // The super call appends directly and bypasses this class's addFooterView positioning.
            super.addFooterView(mLoadMoreInterface.getLoadMoreView());
            mLoadMoreInterface.initView();
        }
    }


    @Override
    public void setLoadMoreView(ILoadMoreView mLoadMoreView) {
        if (mLoadMoreInterface != null) {
            // Assumes the last footer is the current load-more view and replaces it in place, then
            // refreshes that final adapter position.
            mFooters.remove(mFooters.size() - 1);
            mFooters.add(mLoadMoreView.getLoadMoreView());
            mLoadMoreInterface = mLoadMoreView;
            notifyItemChanged(getItemCount() - 1);
        } else {
            mLoadMoreInterface = mLoadMoreView;
            mFooters.add(mLoadMoreInterface.getLoadMoreView());
            notifyItemInserted(getItemCount() - 1);
        }
        mLoadMoreInterface.initView();
    }

    @Override
    public void addFooterView(View view) {
        // With footers [A, LM], the position is 1, giving [A, new, LM]; with no load-more view,
        // the new footer is appended at the end.
        int postion = mLoadMoreInterface == null ? mFooters.size() : mFooters.isEmpty() ? 0 : mFooters.size() - 1;
        mFooters.add(postion, view);
        ifGlidLayoutManager();
        // This is the new footer's adapter position: the last item, or the one before the
        // load-more footer.
        int p = mLoadMoreInterface == null ? getItemCount() - 1 : getItemCount() - 2;
        notifyItemInserted(p);
    }


    @Override
    public ILoadMoreView getLoadMoreView() {
        return mLoadMoreInterface;
    }
}
