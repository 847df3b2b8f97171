/*
 * Pairs the heat map view and presenter so each side calls the other only through these methods.
 * The presenter takes a longitude and latitude as strings plus an integer radius, or a city id,
 * and the view receives card info and heat map data to draw.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.HeatMapInfoEntity;

public interface HeatMapContract {

    interface View extends IBaseView<Presenter> {
        void setCardInfo(ConfigValueEntity.HomeBean.HeatMapBean.CardBean card);

        /**
         * 热力图
         */
        void drawHeatMap(HeatMapInfoEntity nearPointEntity);

        void drawHeatMap();

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void getNearByPoint(String lng, String lat, int distanceRadius);

        void getCardInfo(int city_id);
    }
}
