/*
 * Binds each LineCityVO to a list row showing its name. The text is orange when isLight is set and
 * white otherwise, and the row's line_city_view background follows the same flag, switching
 * between orange and its own line color.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail.popwindow;

import android.content.Context;

import com.ellaria.gechuan.adapter.SuperAdapter;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.LineCityVO;

import java.util.ArrayList;

public class CarpoolSelectCityAdpter extends SuperAdapter<LineCityVO> {

    public CarpoolSelectCityAdpter(Context context, int layoutResId) {
        // Starts with an empty list, so no rows show until data is handed to the base adapter, for
        // example through setAll.
        super(context, new ArrayList<LineCityVO>(), layoutResId);
    }
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LineCityVO item) {
        holder.setText(R.id.tv_line_city,item.getName());
        holder.setTextColor(R.id.tv_line_city,item.isLight?getContext().getResources().getColor(R.color.orange_f99359):getContext().getResources().getColor(R.color.white));
        holder.getView(R.id.line_city_view).setBackgroundColor(item.isLight?getContext().getResources().getColor(R.color.orange_f99359):getContext().getResources().getColor(R.color.line_city_view));
    }
}
