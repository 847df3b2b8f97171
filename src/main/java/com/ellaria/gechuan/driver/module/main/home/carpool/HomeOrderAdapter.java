/*
 * Binds carpool home orders into list rows. For each entity, onBind fills the route and time text
 * and stores the row's views in shared fields. It also wires both click handlers and sets a
 * service-type label and an order-count summary. setStatusDisplay then reads those same fields to
 * colour the row and choose a status label, so it must run after onBind has stored the current
 * row's views. A single listener, registered through addItemOnClickListener, receives the main
 * order id on clicks.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;
import com.ellaria.gechuan.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderAdapter extends SuperAdapter<CarpoolHomeOrderEntity> {

    /**
     * View fields are overwritten on every bind and hold the views of the row bound most recently;
     * they are how onBind passes the row to setStatusDisplay.
     */
    private Button btnTask;
    /**
     * Refilled on every bind with the five text views that the cancelled branch greys out; the
     * type label is not among them.
     */
    private final List<TextView> textViews = new ArrayList<>();
    private TextView mTvTime, mTvStatus, mTvStart, mTvEnd, mTvOrderInfo,mTvType;
    private ImageView mIvStartTag,mIvEndTag;
    private ItemClickListener mItemClickListener;

    /**
     * Starts with an empty list and inflates item_carpool_order_list for every row.
     */
    HomeOrderAdapter(Context context) {
        super(context, new ArrayList<CarpoolHomeOrderEntity>(), R.layout.item_carpool_order_list);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CarpoolHomeOrderEntity entity) {
        // A null entity leaves the row's views as they were, with no text, listeners or styling
        // applied.
        if (null == entity) {
            return;
        }

        holder.setText(R.id.tv_start, entity.getOriginAddress());
        holder.setText(R.id.tv_end, entity.getDestAddress());
        holder.setText(R.id.tv_time, DateUtil.getHomeOrderTime(entity.getDeparTime()));
        LinearLayout layout = holder.getView(R.id.layout_order);

        mTvType = holder.getView(R.id.tv_type);
        mTvTime = holder.getView(R.id.tv_time);
        mTvStart = holder.getView(R.id.tv_start);
        mTvEnd = holder.getView(R.id.tv_end);
        mTvStatus = holder.getView(R.id.tv_status);
        mTvOrderInfo = holder.getView(R.id.tv_order_info);
        mIvStartTag = holder.getView(R.id.iv_start_tag);
        mIvEndTag = holder.getView(R.id.iv_end_tag);
        btnTask = holder.getView(R.id.btn_task);
        TextView tvOrderInfo = holder.getView(R.id.tv_order_info);

        // Cleared first so the list never holds views from an earlier bind; without the clear it
        // would grow by five views each time.
        textViews.clear();
        textViews.add(mTvTime);
        textViews.add(mTvStatus);
        textViews.add(mTvStart);
        textViews.add(mTvEnd);
        textViews.add(tvOrderInfo);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and a null listener makes the click do nothing.
        layout.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(entity.getMainOrderUuid());
            }
        });

        btnTask.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onTaskClick(entity.getMainOrderUuid(), mTvStatus.getText().toString());
            }
        });


        int typeJoin = entity.getTypeJoin();
        int orderDemand = entity.getOrderDemand();


        String value = null;
        // The label depends on typeJoin and, for types 1, 2 and 4, on orderDemand. For example,
        // typeJoin 2 with orderDemand 1 gives the plain charter label, and any other demand gives
        // the airport variant. Type 3 ignores demand, and any unlisted type leaves the value null,
        // which hides the label.
        switch (typeJoin){
            case 1:
                if (orderDemand == 1){
                    value = "经济拼车";
                }else{
                    value = "机场·拼车";
                }
                break;
            case 2:
                if (orderDemand == 1){
                    value = "包车";
                }else{
                    value = "机场·包车";
                }
                break;
            case 3:
                value = "跨城小件";
                break;
            case 4:
                if (orderDemand == 1){
                    value = "二人快车";
                }else{
                    value = "机场·二人";
                }
                break;
        }
        if (TextUtils.isEmpty(value)){
            mTvType.setVisibility(View.GONE);
        }else{
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(value);
        }
        setStatusDisplay(entity);

        // The summary is built only when the order list is non-empty, and zero passenger or parcel
        // counts are left out. For example, orderSum 3, passenger sum 5 and parcel sum 0 give "订单3
        // 乘客5". In the other case the text is set to empty rather than left alone, so no earlier
        // summary stays visible.
        if (entity.getOrderInfoList() != null && entity.getOrderInfoList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("订单").append(entity.getOrderSum());
            if (entity.getOrderPasSum() != 0) {
                sb.append(" 乘客").append(entity.getOrderPasSum());
            } else {
                sb.append("");
            }
            if (entity.getOrderParcelSum() != 0) {
                sb.append(" 带货").append(entity.getOrderParcelSum());
            } else {
                sb.append("");
            }
            tvOrderInfo.setText(sb.toString());
        } else {
            tvOrderInfo.setText("");
        }

    }

    /**
     * 设置状态显示
     */

    private void setStatusDisplay(CarpoolHomeOrderEntity entity) {
        String statusDisplay = null;
        boolean isSelected = false;

        // This branch runs when either the join status or the close status is zero. Its switch
        // labels only the listed join codes, and any other code, including zero, leaves the status
        // null.
        if (entity.getJoinStatus() ==0 || entity.getCloseStatus() == 0) {  //未关闭

            // Colours and icons are set explicitly here so that views styled earlier by the
            // cancelled branch do not keep the grey text and cancel icons.
            Resources res = mTvType.getResources();
            mTvTime.setTextColor(Color.parseColor("#ffffff"));
            mTvStatus.setTextColor(res.getColor(R.color.sel_order_status_item));
            mTvStart.setTextColor(Color.parseColor("#22cedb"));
            mTvEnd.setTextColor(Color.parseColor("#f99359"));
            mTvOrderInfo.setTextColor(Color.parseColor("#ffffff"));
            mIvStartTag.setImageResource(R.drawable.dra_order_start);
            mIvEndTag.setImageResource(R.drawable.dra_order_end);
            btnTask.setBackgroundResource(R.drawable.bg_00b975_4_radius);


            switch (entity.getJoinStatus()) {
                case 400:
                    statusDisplay = "待出发";
                    isSelected = true;
                    break;
                case 410:
                case 420:
                case 430:
                case 500:
                    statusDisplay = "行程中";
                    isSelected = true;
                    break;
                // The placeholder words are replaced inside the markup. For example, a total fare
                // of 100 and an unpaid amount of 30 render as ￥100/30 in two colours, followed by
                // the unpaid-orders note.
                case 540:
                    // 总金额 / 未付金额，以 HTML 着色显示
                    String htmlString = "<font color=#f99359>orderTotal</font><font color=#ffffff>/unPayTotal</font>";
                    htmlString = htmlString.replace("orderTotal", "￥" + entity.getOrderTotalFare())
                            .replace("unPayTotal", entity.getUnpaidTotalFare() + "");
                    htmlString += " 有未支付订单";
                    statusDisplay = htmlString;
                    isSelected = true;
                    break;
                case 600:
                case 700:
                    statusDisplay = "￥" + entity.getOrderTotalFare() + " 已完成";
                    break;
            }
        }else {
            // Every view collected by onBind is greyed, including the order-info view, because it
            // is the same view as mTvOrderInfo.
            if (textViews != null && textViews.size() > 0) {
                for (TextView v : textViews) {
                    //#B9B9BC
                    v.setTextColor(Color.parseColor("#B9B9BC"));
                }
            }
            mIvStartTag.setImageResource(R.drawable.dra_order_cancel);
            mIvEndTag.setImageResource(R.drawable.dra_order_cancel);
            btnTask.setBackgroundResource(R.drawable.bg_4c555c_4_radius);
            statusDisplay = "已取消";
        }

        // The status view is hidden when no label was chosen. Otherwise its text goes through
        // Html.fromHtml, so the 540 markup shows as coloured text while plain labels pass through
        // unchanged. The selected flag is true only for codes 400 to 540 and false for completed
        // and cancelled rows.
        if (statusDisplay == null) {
            mTvStatus.setVisibility(View.GONE);
        } else {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(Html.fromHtml(statusDisplay));
            mTvStatus.setSelected(isSelected);
        }
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    void addItemOnClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * onItemClick gets the main order id when the row layout is clicked. onTaskClick gets that id
     * plus the text of the status view held by the adapter at click time.
     */
    interface ItemClickListener {
        void onItemClick(String mainOrderUuid);
        void onTaskClick(String mainOrderUuid,String status);
    }

}
