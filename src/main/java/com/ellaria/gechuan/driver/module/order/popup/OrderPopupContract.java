/*
 * Declares the presenter and view pair for the order popup. The presenter keeps the order id and
 * main order id through setters and getters. It also handles the actions on the offered order:
 * grab, ignore, open details and the distance lookup. The view gets the results back: order info,
 * a countdown, grab success or failure, an invalid order, the distance and changes to the panel
 * state.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;

public interface OrderPopupContract {
    interface Presenter extends IBasePresenter {
        void onDestroy();

        /**
         * Takes the driver's current position, the order's position and the id of the order being
         * measured.
         */
        void getDistance(LatLng currentPosition, LatLng orderLatlng, String orderUuid);

        void grabOrder();

        void orderDetail();

        void ignoringOrder();

        void setOrderUuid(String orderUuid);

        void setMainOrderUuid(String mainOrderUuid);

        String getOrderUuid();

        String getMainOrderUuid();
    }

    interface View extends IBaseView<Presenter> {
        /**
         * There are two overloads, one for an ordinary order and one for a carpool order, and both
         * also take the driver's current position.
         */
        void setOrderInfo(OrderVO orderInfo, LatLng currentPosition);

        void setOrderInfo(CarpoolOrderVO orderInfo, LatLng currentPosition);

        void showBuffering(int secLeft, int orderCatchSecond);

        void grabSuccess(String orderUuid);

        /**
         * Passes back the result code and message together with the id of the order that failed.
         */
        void grabFail(int result, String msg, String orderUuid);

        void hideIgnore();

        void orderInvalid(int result, String msg);

        void setDistance(double distance);

        void setAssign();

        void closeActivity();

        void setSlidingCollapsed();

        void setSlidingExpanded();

        Context getContext();
    }
}
