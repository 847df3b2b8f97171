/*
 * Binds order summaries into list rows showing departure date and time, origin, destination, a
 * trip type label and a status. onBind fills each row and groups rows by day: the date header
 * appears only when an item's departure day differs from the item before it, so the grouping
 * follows the order of mList. setStatusDisplay chooses the status text and its selected state,
 * looking at mainStatus first and subStatus second.
 */
package com.ellaria.gechuan.driver.module.order.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.utils.DateUtil;
import com.ellaria.gechuan.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {

    public OrderListAdapter(Context context) {
        // Starts empty with the item_order_list row layout. Data arrives later through setAll and
        // addAll.
        super(context, new ArrayList(), R.layout.item_order_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderSummaryVO vo) {
        String date = DateUtil.formatDate(new Date(vo.getDepartTime()), "MM月dd日");
        String time = DateUtil.formatDate(new Date(vo.getDepartTime()), "HH:mm");
        // The first row always shows its date. Each later row compares its formatted month and day
        // with the previous item's; for example, departures at 08:00 and 15:30 on the same day
        // leave the second row without a header.
        if(position == 0){
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        }else{
            OrderSummaryVO preVO = mList.get(position - 1);
            String predate = DateUtil.formatDate(new Date(preVO.getDepartTime()), "MM月dd日");
            holder.setVisibility(R.id.tv_date, date.equals(predate)? View.GONE: View.VISIBLE);
        }


        holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_start, vo.getOriginAddress())
                .setText(R.id.tv_end, vo.getDestAddress());

        // tripType returns 0 when no label applies. Both branches set visibility because a reused
        // row may still carry the previous item's state.
        TextView tv_type =  holder.getView(R.id.tv_type);
        int res_id = OrderSummaryVO.tripType(vo.typeTrip, vo.typeTime);
        if(res_id == 0){
            tv_type.setVisibility(View.GONE);
        }else{
            tv_type.setText(res_id);
            tv_type.setVisibility(View.VISIBLE);
        }

        setStatusDisplay(holder, vo);
    }

    /**
     * The status shows only when both mainStatus and subStatus are present. Any case that leaves
     * statusText null hides the view, such as mainStatus 3 with no fare or a subStatus not listed
     * below.
     */
    private void setStatusDisplay(SuperViewHolder holder, OrderSummaryVO vo){
        if (vo.mainStatus != null && vo.subStatus != null) {
            String statusText = null;
            boolean statusActive = true;
            // mainStatus decides first. Values 3, 4 and 5 give fixed texts, and 4 and 5 also clear
            // statusActive. Every other value falls through to the subStatus switch.
            switch (vo.mainStatus) {
                case 3:
                    // The fare is formatted to one decimal place, so 12.34 becomes ¥12.3 followed
                    // by two spaces and the label.
                    if (vo.totalFare != null)
                        statusText = "¥" + String.format("%.01f", vo.totalFare) + "  " + "未支付";
                    break;
                case 4:
                    statusActive = false;
                    if (vo.totalFare == null)
                        statusText = "已支付";
                    else
                        statusText = "¥" + String.format("%.01f", vo.totalFare) + "  " + "已支付";
                    break;
                case 5:
                    statusText = "已取消";
                    statusActive = false;
                    break;
                default:
                    switch (vo.subStatus) {
                        case 200:
                            statusText = "未开始";
                            break;
                        case 210:
                            statusText = "等待接驾";
                            break;
                        case 220:
                            statusText = "等待乘客上车";
                            break;
                        case 300:
                            statusText = "行程中";
                            break;
                        case 400:
                            if (vo.totalFare != null)
                                statusText = "¥" + String.format("%.01f", vo.totalFare) + "  " + "未支付";
                            break;
                    }
                    break;

            }

            TextView tv_unpay =  holder.getView(R.id.tv_status);

            if (statusText == null) {
                tv_unpay.setVisibility(View.GONE);
            } else {
                tv_unpay.setVisibility(View.VISIBLE);
                tv_unpay.setText(statusText);
                // The selected state carries statusActive, so the texts for mainStatus 4 and 5
                // render unselected and every other shown status renders selected.
                tv_unpay.setSelected(statusActive);
            }
        } else {
            holder.setVisibility(R.id.tv_status, View.GONE);
        }
    }
}
