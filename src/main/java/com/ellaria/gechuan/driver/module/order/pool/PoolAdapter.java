/*
 * Renders order pool entries as rows with a day header, route, departure time, an optional planned
 * distance and an optional trip type label. The header reads the previous item from mList, so
 * headers appear once per day only when items with the same date string sit next to each other.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class PoolAdapter extends SuperAdapter<OrderSummaryVO> {

    public PoolAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_order_pool);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO data) {
        String date = DateUtil.getPoolTodayOrTomorrow(data.getDepartTime());

        // Show the date header only when the day differs from the previous item
        if (layoutPosition == 0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            OrderSummaryVO prevVo = mList.get(layoutPosition - 1);
            String prevDate = DateUtil.getPoolTodayOrTomorrow(prevVo.getDepartTime());
            holder.setVisibility(R.id.tv_date, date.equals(prevDate) ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.tv_date, date);
        holder.setText(R.id.tv_start, data.getOriginAddress());
        holder.setText(R.id.tv_end, data.getDestAddress());
        holder.setText(R.id.tv_time, DateUtil.formatDate(new Date(data.getDepartTime()), "HH:mm"));

        double trip = data.getPlanTrip();
        // A planned trip of exactly 0 hides the distance; otherwise the double is appended as is,
        // so 12.5 shows 12.5 and 12 shows 12.0.
        if (trip == 0) {
            holder.setVisibility(R.id.tv_trip, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_trip, View.VISIBLE);
            holder.setText(R.id.tv_trip, "全程预计" + data.getPlanTrip() + "公里");
        }

        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        // A string resource of 0 means no label for this trip and time combination; every branch
        // sets visibility because recycled rows may carry the previous row's state.
        int stringRes = OrderSummaryVO.tripType(data.typeTrip, data.typeTime);
        if (stringRes == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(stringRes);
        }
    }
}
