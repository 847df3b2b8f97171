/*
 * Binds each queue city row: writes the site name into the row's text view and colors the card and
 * the text according to queueStatus.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;

import java.util.List;

public class QueueCityAdapter extends BaseQuickAdapter<QueueCityEntity, BaseViewHolder> {
    public QueueCityAdapter(int layoutResId, List<QueueCityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueueCityEntity item) {
        helper.setText(R.id.tv_city_name, item.siteName);
        CardView cardView = (CardView) helper.getView(R.id.cv_city_name);
        TextView textView = (TextView) helper.getView(R.id.tv_city_name);
        // Only a queueStatus of 1 gets the first color pair; every other value, including 0, gets
        // the second. Because both branches set both colors, a recycled row never keeps the
        // previous item's colors.
        if (item.queueStatus == 1) {
            cardView.setCardBackgroundColor(Color.parseColor("#DDBC7C"));
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            textView.setTextColor(Color.parseColor("#4F5A67"));
        }
    }
}
