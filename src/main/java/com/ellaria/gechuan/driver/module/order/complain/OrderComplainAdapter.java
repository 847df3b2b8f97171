/*
 * Lists complaint reasons and tracks a single selected position. onBind marks the row at mIndex as
 * selected on its container and text, and shows the check icon only on that row. select moves the
 * mark and redraws every row, and getContent returns the selected reason's text for submission.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.ComplainVO;
import com.ellaria.gechuan.utils.TypeUtils;

import java.util.ArrayList;

public class OrderComplainAdapter extends SuperAdapter<ComplainVO> {

    /**
     * -1 means nothing is selected, and getContent then returns an empty string.
     */
    private int mIndex = -1;

    public OrderComplainAdapter(Context context, int layoutId) {
        super(context, new ArrayList<ComplainVO>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, ComplainVO value) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(value.tagName));

        boolean isSelect = (mIndex == position);
        holder.getView(androidx.constraintlayout.widget.R.id.layout).setSelected(isSelect);
        holder.getView(R.id.tv_content).setSelected(isSelect);
        holder.setVisibility(R.id.iv_select, isSelect ? View.VISIBLE : View.GONE);
    }

    public void select(int position) {
        mIndex = position;
        notifyDataSetChanged();
    }

    public String getContent() {
        if (mIndex < 0) {
            return "";
        }
        ComplainVO vo = mList.get(mIndex);
        // A null entry also yields an empty string rather than a crash.
        if (vo == null) {
            return "";
        }
        return TypeUtils.getValue(vo.tagName);
    }
}
