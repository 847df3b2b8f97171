/*
 * Binds search results to rows of item_address, putting each AddressVO's address in tv_address and
 * its addressDetail in tv_address_detail; the list starts empty and AddressFragment replaces it
 * through setAll.
 */
package com.ellaria.gechuan.driver.module.address

import android.content.Context

import com.ellaria.gechuan.adapter.SuperAdapter
import com.ellaria.gechuan.adapter.internal.SuperViewHolder
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.module.vo.AddressVO

class AddressAdapter(context: Context) :
    SuperAdapter<AddressVO>(context, arrayListOf(), R.layout.item_address) {
    override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: AddressVO) {
        holder.setText(R.id.tv_address, item.address)
        holder.setText(R.id.tv_address_detail, item.addressDetail)
    }
}
