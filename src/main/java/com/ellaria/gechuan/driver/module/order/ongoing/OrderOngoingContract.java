/*
 * Pairs the presenter and view for the ongoing-order screen. The presenter is given an order uuid,
 * then answers passenger phone and privacy questions, navigation destination, current position,
 * segment state and service hotline. It also exposes status switching, real-time fare requests and
 * the onCreate and onDestroy hooks. The view exposes its Context and receives display updates:
 * order data, meter total, navigation distance and time, fares, end of trip and reassignment
 * dialogs. Presenter extends IBasePresenter, and View extends IBaseView typed with this Presenter.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.AddressVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.socket.SocketPushContent;

public interface OrderOngoingContract {

    interface Presenter extends IBasePresenter {

        /**
         * 设置订单uuid
         * @param orderUuid orderUuid
         */
        void setOrderUuid(String orderUuid);

        /**
         * 拨打乘客电话
         */
        void callPassenger();

        /**
         * 获取电话号
         * @return 电话号
         */
        String getPassengerPhone();

        /**
         * 获取是否使用隐私保护
         * @return 是否使用隐私保护
         */
        boolean isPrivacyNumber();

        /**
         * Returns an AddressVO; which address is chosen is left to the implementation.
         */
        AddressVO getNaviDest();

        /**
         * Returns a position as the AMap LatLng type.
         */
        LatLng getCurrentLatLng();

        /**
         * 变更状态
         */
        void switchToNextStatus();

        /**
         * 是否第一段订单
         */
        boolean isFirst();

        /**
         * 切换订单段
         */
        void changeFirst();

        /**
         * 获取实时费用
         * @param orderUuid orderUuid
         */
        void getRealTimeFare(String orderUuid);

        /**
         * @return 获取服务热线
         */
        String getServiceTel();

        /**
         * onCreate
         */
        void onCreate();

        /**
         * onDestroy
         */
        void onDestroy();
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Context
         * @return Context
         */
        Context getContext();

        /**
         * resetBtnDisplay
         */
        void resetBtnDisplay();

        /**
         * setDisplay
         * @param order OrderVO
         */
        void setDisplay(OrderVO order);

        /**
         * setTotalPrice, 设定表显金额
         * @param totalPrice totalPrice
         */
        void setTotalPrice(double totalPrice);

        /**
         * setNaviInfoDisplay
         * @param prev2nextDist prev2nextDist
         * @param prev2nextTime prev2nextTime
         */
        void setNaviInfoDisplay(Integer prev2nextDist, Integer prev2nextTime);

        void showOrderPrice(double orderFare);

        void showWaitFare(double minute);

        void arriveEnd(String orderUuid);

        void finish();

        /**
         * Takes the whole socket push content, while showReassignedDialog below takes only a
         * message string.
         */
        void showReassignDialog(SocketPushContent socketPushContent);

        void showReassignedDialog(String msg);
    }
}
