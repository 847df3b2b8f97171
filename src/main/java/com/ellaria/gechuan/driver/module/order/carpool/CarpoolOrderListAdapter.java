/*
 * Renders carpool orders in a RecyclerView. setAll replaces the internal list and addAll appends
 * to it. onBindViewHolder fills each row with a day header, time, addresses, a trip-type label, an
 * order summary and, through setStatusDisplay, a status label with either active or greyed
 * cancelled colours. Row clicks and task-button clicks are forwarded, with the main order UUID, to
 * the single ItemClickListener set by addItemOnClickListener.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderListEntity;
import com.ellaria.gechuan.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarpoolOrderListAdapter extends RecyclerView.Adapter<CarpoolOrderListAdapter.ViewHolder> {
    private final List<CarpoolOrderListEntity> mList = new ArrayList<>();

    private ItemClickListener mItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carpool_order_list, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CarpoolOrderListEntity entity = mList.get(position);
        if (null==entity){
            return;
        }
        // Both strings come from the same departure time in milliseconds; the date string also
        // decides whether this row starts a new day group.
        String date= DateUtil.formatDate(new Date(entity.getDeparTime()),"MM月dd日");
        String time= DateUtil.formatDate(new Date(entity.getDeparTime()),"HH:mm");
        // The day header shows on the first row and on any row whose month-day differs from the
        // previous row's, so consecutive orders on one day share a header. For example, rows dated
        // 03月05日, 03月05日 and 03月06日 show it at positions 0 and 2. Only month and day are compared,
        // so the year plays no part.
        if (position == 0) {
            holder.mTvOrder.setVisibility(View.VISIBLE);
        } else {
            final CarpoolOrderListEntity beforEntity = mList.get(position - 1);
            String date1= DateUtil.formatDate(new Date(beforEntity.getDeparTime()),"MM月dd日");
            holder.mTvOrder.setVisibility(date.equals(date1) ? View.GONE : View.VISIBLE);
        }
        holder.mTvOrder.setText(date);
        holder.mTvTime.setText(time);
        holder.mTvStart.setText(entity.getOriginAddress());
        holder.mTvEnd.setText(entity.getDestAddress());
        // For typeJoin 1, 2 and 4, the label depends on whether orderDemand equals 1, which picks
        // one of two labels. typeJoin 3 ignores orderDemand. Any other typeJoin leaves type null,
        // and the label is then hidden.
        int typeJoin = entity.getTypeJoin();
        int orderDemand = entity.getOrderDemand();
        String type=null;
        switch (typeJoin) {
            case 1:
                if (orderDemand==1) {
                    type="经济拼车";
                } else {
                    type="机场·拼车";
                }
                break;
            case 2:
                if (orderDemand==1) {
                    type="包车";
                } else {
                    type="机场·包车";
                }
                break;
            case 3:
                type="跨城小件";
                break;
            case 4:
                if (orderDemand==1) {
                    type="二人快车";
                } else {
                    type="机场·二人";
                }
                break;
        }
        if (TextUtils.isEmpty(type)) {
            holder.mTvType.setVisibility(View.GONE);
        } else {
            holder.mTvType.setVisibility(View.VISIBLE);
            holder.mTvType.setText(type);
        }
        setStatusDisplay(holder, entity);
        //订单信息
        if (null!=entity.getOrderInfoList()&&entity.getOrderInfoList().size()>0){
            // Zero counts are left out of the summary: an order sum of 3 with 2 passengers and no
            // parcels gives 订单3 乘客2.
            StringBuilder builder=new StringBuilder();
            builder.append("订单"+entity.getOrderSum());
            if (entity.getOrderPasSum()!=0){
                builder.append(" 乘客"+entity.getOrderPasSum());
            }else {
                builder.append("");
            }
            if (entity.getOrderParcelSum()!=0){
                builder.append(" 带货"+entity.getOrderParcelSum());
            }else {
                builder.append("");
            }
            holder.mTvOrderInfo.setText(builder.toString());
        } else {
            // Cleared explicitly so a reused holder does not keep the previous row's summary.
            holder.mTvOrderInfo.setText("");
        }
        //订单详情
        holder.mLlOrder.setOnClickListener(v -> {
            // Listeners are reattached on every bind so they capture this row's entity; a click
            // does nothing while no listener is set.
            if (null!=mItemClickListener){
                mItemClickListener.onItemClick(entity.getMainOrderUuid());
            }
        });
        //任务记录
        holder.mBtnTask.setOnClickListener(v -> {
            if (null!=mItemClickListener){
                // Passes the status text as currently displayed; for the unpaid case this is the
                // rendered text without its font tags.
                mItemClickListener.onTaskClick(entity.getMainOrderUuid(),holder.mTvStatus.getText().toString());
            }
        });
    }

    /**
     * 设置状态显示
     * @param holder
     * @param entity
     */
    private void setStatusDisplay(ViewHolder holder, CarpoolOrderListEntity entity) {
        String status=null;
        boolean isSelected=false;
        // Active styling applies when either joinStatus or closeStatus is 0; the row is shown as
        // cancelled only when both are non-zero. With joinStatus 0 the switch below matches no
        // case, so status stays null and the status view is hidden.
        if (entity.getJoinStatus() == 0 || entity.getCloseStatus() == 0) {
            // Restores every colour, tag icon and button background that the cancelled branch
            // overrides, because a reused holder may have last shown a cancelled order.
            final Resources resources = holder.mTvTime.getResources();
            holder.mTvTime.setTextColor(Color.parseColor("#ffffff"));
            holder.mTvStatus.setTextColor(resources.getColor(R.color.sel_order_status_item));
            holder.mTvStart.setTextColor(Color.parseColor("#22cedb"));
            holder.mTvEnd.setTextColor(Color.parseColor("#f99359"));
            holder.mTvOrderInfo.setTextColor(Color.parseColor("#ffffff"));
            holder.mIvStartTag.setImageResource(R.drawable.dra_order_start);
            holder.mIvEndTag.setImageResource(R.drawable.dra_order_end);
            holder.mBtnTask.setBackgroundResource(R.drawable.bg_00b975_4_radius);
            switch (entity.getJoinStatus()) {
                case 400:
                    status="待出发";
                    isSelected=true;
                    break;
                case 410:
                case 420:
                case 430:
                case 500:
                    status="行程中";
                    isSelected=true;
                    break;
                case 540:
                    // The placeholders are replaced as plain text. A total fare of 120 and an
                    // unpaid fare of 30 give a ￥120 segment and a /30 segment in separate font
                    // colours, followed by the unpaid-orders suffix.
                    String format = "<font color=#f99359>orderTotal</font><font color=#ffffff>/unPayTotal</font>";
                    status = format.replace("orderTotal", "￥" + entity.getOrderTotalFare()).replace("unPayTotal", "" + entity.getUnpaidTotalFare()) + " 有未支付订单";
                    isSelected=true;
                    break;
                case 600:
                case 700:
                    status="￥"+entity.getOrderTotalFare()+" 已完成";
                    isSelected=false;
                    break;
                default:
            }

        } else {
            holder.mBtnTask.setBackgroundResource(R.drawable.bg_4c555c_4_radius);

            // Greys all five views collected in ViewHolder.textViews in one pass.
            if (holder.textViews != null && holder.textViews.size() > 0) {
                for (final TextView textView : holder.textViews) {
                    textView.setTextColor(Color.parseColor("#B9B9BC"));
                }
            }
            holder.mIvStartTag.setImageResource(R.drawable.dra_order_cancel);
            holder.mIvEndTag.setImageResource(R.drawable.dra_order_cancel);
            status = "已取消";
            isSelected=false;
        }
        // Every label goes through Html.fromHtml; only the unpaid case carries font tags, and the
        // others render as plain text. The selected state is true for the in-progress and unpaid
        // labels and false for the completed and cancelled ones.
        if (null==status){
            holder.mTvStatus.setVisibility(View.GONE);
        }else {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mTvStatus.setText(Html.fromHtml(status));
            holder.mTvStatus.setSelected(isSelected);
        }
    }

    @Override
    public int getItemCount() {
        if (null != mList && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public void setAll(List<CarpoolOrderListEntity> list) {
        // A null or empty list is ignored and the current rows stay. The fragment's setList
        // handles the empty case itself, hiding the list before it would call here.
        if (null != list && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<CarpoolOrderListEntity>list){
        if (null != list && list.size() > 0) {
            // New rows are reported as inserted from the old size, so existing rows are not
            // rebound; appending 5 items to 10 notifies positions 10 to 14.
            int sizeStart=mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(sizeStart,list.size());
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    void addItemOnClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOrder, mTvTime, mTvStart, mTvEnd, mTvType, mTvStatus, mTvOrderInfo;
        LinearLayout mLlOrder;
        ImageView mIvStartTag, mIvEndTag;
        Button mBtnTask;

        /**
         * The five text views that the cancelled style greys together.
         */
        List<TextView> textViews = new ArrayList<>();

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvOrder = itemView.findViewById(R.id.tv_order);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvStart = itemView.findViewById(R.id.tv_start);
            mTvEnd = itemView.findViewById(R.id.tv_end);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvOrderInfo = itemView.findViewById(R.id.tv_order_info);
            mLlOrder = itemView.findViewById(R.id.layout_order);
            mIvStartTag = itemView.findViewById(R.id.iv_start_tag);
            mIvEndTag = itemView.findViewById(R.id.iv_end_tag);
            mBtnTask = itemView.findViewById(R.id.btn_task);

            textViews.add(mTvTime);
            textViews.add(mTvStatus);
            textViews.add(mTvStart);
            textViews.add(mTvEnd);
            textViews.add(mTvOrderInfo);
        }
    }

    /**
     * Both callbacks receive the row's main order UUID; onTaskClick also gets the displayed status
     * text.
     */
    interface ItemClickListener{
        void onItemClick(String orderUUID);
        void onTaskClick(String orderUUID, String status);
    }
}
