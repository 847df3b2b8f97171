/*
 * Binds each CarpoolPoolEntity to one item_carpool_pool row, starting from an empty list that the
 * fragment fills. A row shows the origin, the destination, the departure hour and minute, a type
 * badge chosen from typeJoin and orderDemand, and an info line chosen from typeModule.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.CarpoolPoolEntity;
import com.ellaria.gechuan.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class CarpoolPoolAdapter extends SuperAdapter<CarpoolPoolEntity> {

    CarpoolPoolAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_carpool_pool);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CarpoolPoolEntity item) {
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());
        // The Date constructor reads getDeparTime as epoch milliseconds, and only hours and
        // minutes are kept, so two departures on different days at the same time look the same.
        holder.setText(R.id.tv_time, DateUtil.formatDate(new Date(item.getDeparTime()), "HH:mm"));
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        int demand = item.getOrderDemand();
        String type = null;
        // When typeJoin is 1, 2 or 4, any orderDemand other than 1 selects the airport label.
        // typeJoin 3 ignores orderDemand. Any other typeJoin leaves type null, which hides the
        // badge below.
        switch (item.getTypeJoin()) {
            case 1:
                type = demand == 1 ? "经济拼车" : "机场·拼车";
                break;
            case 2:
                type = demand == 1 ? "包车" : "机场·包车";
                break;
            case 3:
                type = "跨城小件";
                break;
            case 4:
                type = demand == 1 ? "二人快车" : "机场·二人";
                break;
        }
        if (TextUtils.isEmpty(type)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(type);
        }
        TextView textView = (TextView) holder.getView(R.id.tv_info);
        String info = "";
        // With no adults counted, info stays empty, so a typeModule 3 row shows a blank info line.
        if (item.getAdultNum() > 0) {
            info = "成人" + item.getAdultNum() + "人";
        }
        if (item.getTypeModule() == 3) {
            textView.setText(info);
        } else if (item.getTypeModule() == 5) {
            textView.setText(item.getParcelInfoName());
        } else {
            textView.setText("");
        }
    }
}
