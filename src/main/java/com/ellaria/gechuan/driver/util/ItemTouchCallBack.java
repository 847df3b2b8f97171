/*
 * ItemTouchHelper callback that reorders the carpool passenger list in place during a drag and
 * reports the final order once the drag ends. Long-press dragging and swiping are turned off, so a
 * drag starts only through an explicit startDrag call. canDropOver limits drop targets to the
 * adapter's adjustable range. onMove swaps entries and sets mMoved, and clearView turns that flag
 * into one refresh and one listener call.
 */
package com.ellaria.gechuan.driver.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.module.order.detail.carpool.DetailPasAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼车详情里拖动乘客调整接送顺序。拖动由长按时 {@link ItemTouchHelper#startDrag} 开始，
 * 只能放在可调整的范围（当前乘客到已结束乘客之前）内；松手后如果顺序变了，把新顺序交给监听。
 */
public class ItemTouchCallBack extends ItemTouchHelper.Callback {

    private final DetailPasAdapter mAdapter;
    private final OnSequenceChangeListener mListener;
    /**
     * Set by onMove and cleared in clearView, so a drag that crosses many rows reports only once.
     */
    private boolean mMoved;

    public ItemTouchCallBack(DetailPasAdapter adapter, OnSequenceChangeListener listener) {
        mAdapter = adapter;
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        // Drags along the list's axis: left and right for a horizontal LinearLayoutManager, up and
        // down for any other layout. The swipe flags are 0.
        int dragFlags = horizontal ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        int position = target.getAdapterPosition();
        // Allows targets from getActivePosition (inclusive) to getClosePosition (exclusive). For
        // example, with active 1 and close 4, only rows 1, 2 and 3 accept a drop.
        return position >= mAdapter.getActivePosition() && position < mAdapter.getClosePosition();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<DetailPasListEntity.ListPasInfoBean> list = mAdapter.getDataList();
        // An adapter position can be -1 while the layout updates, and any out-of-range position
        // refuses the move.
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Adjacent swaps carry the dragged item to its target and shift each item in between by
        // one. For example, moving from 1 to 3 turns A,B,C,D into A,C,D,B.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(from, to);
        mMoved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 不支持侧滑
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (mMoved) {
            mMoved = false;
            mAdapter.notifyDataSetChanged();
            if (mListener != null) {
                // A copy is passed, so later structural changes to the adapter's list and to the
                // listener's list do not affect each other.
                mListener.onSequenceChange(new ArrayList<>(mAdapter.getDataList()));
            }
        }
    }

    public interface OnSequenceChangeListener {
        void onSequenceChange(List<DetailPasListEntity.ListPasInfoBean> list);
    }
}
