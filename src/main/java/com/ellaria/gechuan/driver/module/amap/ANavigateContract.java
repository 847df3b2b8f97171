/*
 * Contract between a navigation view and a presenter that only reports a current LatLng. The view
 * covers guidance, cruising, order points, the car icon, the traffic layer, and location and
 * navigation updates.
 */
package com.ellaria.gechuan.driver.module.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

public interface ANavigateContract {

    interface Presenter extends IBasePresenter {

        LatLng getLatLng();

    }

    interface View extends IBaseView<Presenter> {

        void navigate(LatLng start, LatLng end);

        void navigateComplete();

        /**
         * Money is boxed, so null is a possible argument and implementations must allow for it.
         */
        void setDriverBubbleMoney(Double money);

        void setDriverBubbleWaiting(int minute);

        void cruise(LatLng latLng);

        void showDest(LatLng latLng);

        void setOrderPoint(LatLng start, LatLng end);

        void locationChange(AMapLocation aMapLocation);

        void postNaviInfo(NaviInfo naviInfo);

        void showOrigin(LatLng latLng);

        void locate(LatLng latLng);

        void showCarIcon();

        void showCarFront(boolean b);

        void showTrafficLine(boolean isTraffic);
    }
}
