/*
 * Binds each appointment order summary to an item_appointment row: the origin and destination
 * addresses, the formatted departure time, and an optional trip-type label. The adapter starts
 * with an empty list.
 */
package com.ellaria.gechuan.driver.module.main.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.utils.DateUtil;

import java.util.ArrayList;

/**
 * @desc: 预约单列表
 **/
public class AppointmentAdapter extends SuperAdapter<OrderSummaryVO> {
    public AppointmentAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_appointment);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, OrderSummaryVO item) {
        viewHolder.setText(R.id.tv_start, item.getOriginAddress());
        viewHolder.setText(R.id.tv_end, item.getDestAddress());
        viewHolder.setText(R.id.tv_time, DateUtil.getAppointmentTime(item.deparTime));
        //订单类型
        TextView tv_type = (TextView) viewHolder.getView(R.id.tv_type);
        // tripType maps the trip and time type pair to a string resource id, and 0 means there is
        // no label.
        int resId = OrderSummaryVO.tripType(item.typeTrip, item.typeTime);
        // Both branches set visibility explicitly, so the label's shown or hidden state never
        // depends on how the view was left before.
        if (resId == 0) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setText(resId);
            tv_type.setVisibility(View.VISIBLE);
        }
    }
}
