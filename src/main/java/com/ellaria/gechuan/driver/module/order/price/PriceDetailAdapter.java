/*
 * Binds an order's fee line items into list rows: each OrderCostItemEntity shows its item name in
 * one text view and its cost, followed by the yuan sign, in another.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.content.Context;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.OrderCostItemEntity;
import com.ellaria.gechuan.utils.TypeUtils;

import java.util.ArrayList;

public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {

    public PriceDetailAdapter(Context context, int layoutId) {
        // Starts with a new empty list, so the adapter shows no rows until data reaches the base
        // adapter.
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int i, int i1, OrderCostItemEntity data) {
        // The unit is appended after TypeUtils.getValue, so a cost whose value reads 12.5 is shown
        // as 12.5元.
        holder.setText(R.id.tv_tag, TypeUtils.getValue(data.item))
                .setText(R.id.tv_value, TypeUtils.getValue(data.cost) + "元");

    }
}
