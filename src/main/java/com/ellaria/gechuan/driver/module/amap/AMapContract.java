/*
 * Contract between a map view and its presenter: the presenter runs driving route searches and
 * reports the car's last fix, and the view draws routes, a track and fences.
 */
package com.ellaria.gechuan.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

import java.util.List;

public interface AMapContract {

    interface View extends IBaseView<Presenter> {

        void routeShow(DriveRouteResult result);

        void showRealRoute(List<LatLng> latLngs);

        void showRoundFence(int radius, LatLng point);

        /**
         * Each string is one piece of the presenter's ';' split, and turning it into coordinates
         * is up to the view.
         */
        void showPolygon(List<String> list);
    }

    interface Presenter extends IBasePresenter {

        void routeSearch(LatLonPoint start, LatLonPoint end);

        LatLng getCarLatLng();

        LatLonPoint getCarLatLon();
    }

}
