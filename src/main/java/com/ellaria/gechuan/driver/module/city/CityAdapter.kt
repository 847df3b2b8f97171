/*
 * Binds each opened-city entity to one list row by writing its manageName into the tvCity text
 * view.
 */
package com.ellaria.gechuan.driver.module.city

import android.content.Context

import com.ellaria.gechuan.adapter.SuperAdapter
import com.ellaria.gechuan.adapter.internal.SuperViewHolder
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.data.entity.OpenedEntity

/**
 * The adapter starts with an empty list, and its rows are filled later when the fragment calls
 * setAll.
 */
class CityAdapter(context: Context) : SuperAdapter<OpenedEntity>(context, ArrayList(), R.layout.item_city) {

    override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: OpenedEntity) {
        holder.setText(R.id.tvCity, item.manageName)
    }

}
