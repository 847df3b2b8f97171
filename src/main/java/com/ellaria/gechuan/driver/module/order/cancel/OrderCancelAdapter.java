/*
 * Shows cancel reasons as a single-choice list. mIndex holds the chosen row, onBind highlights
 * only that row and shows its check icon, and getContent returns the chosen reason's text for
 * submission.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.CancelReasonVO;
import com.ellaria.gechuan.utils.TypeUtils;

import java.util.ArrayList;

public class OrderCancelAdapter extends SuperAdapter<CancelReasonVO> {

    /**
     * -1 means no row is chosen, and getContent then returns an empty string.
     */
    private int mIndex = -1;

    public OrderCancelAdapter(Context context, int layoutResId) {
        super(context, new ArrayList<>(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPos, CancelReasonVO item) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(item.tagName));
        boolean selected = mIndex == layoutPos;
        holder.getView(R.id.layout).setSelected(selected);
        holder.getView(R.id.tv_content).setSelected(selected);
        holder.setVisibility(R.id.iv_select, selected ? View.VISIBLE : View.GONE);
    }

    public void select(int index) {
        mIndex = index;
        // Rebinds every row, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public String getContent() {
        if (mIndex < 0) return "";
        CancelReasonVO vo = mList.get(mIndex);
        // A null item in the list also yields an empty string rather than a text.
        if (vo == null) return "";
        return TypeUtils.getValue(vo.tagName);
    }

}
