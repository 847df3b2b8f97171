/*
 * Lists fare items in a recycler view, starting from an empty list that the caller fills. Each row
 * binds the entry's item field to tvContent and its cost to tvValue.
 */
package com.ellaria.gechuan.driver.module.fee.details

import android.content.Context

import com.ellaria.gechuan.adapter.SuperAdapter
import com.ellaria.gechuan.adapter.internal.SuperViewHolder
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.data.entity.ItemFareEntity

internal class FeeDetailsAdapter(context: Context) :
    SuperAdapter<ItemFareEntity>(
        context, ArrayList(),
        R.layout.item_fee_details
    ) {

    override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: ItemFareEntity) {
        holder.setText(R.id.tvContent, item.item)
        holder.setText(R.id.tvValue, item.cost)
    }
}
