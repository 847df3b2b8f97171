/*
 * Declares both sides of the taxi payment-choice screen. The view shows the fare and then either
 * opens the pay-on-behalf page or confirms cash. The presenter keeps the order id, loads fares and
 * handles the cash-received action, so setOrderUuid has to come before the other calls.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;

/**
 * 出租车录入金额后选择收款方式：乘客线上支付或现金收款
 */
public interface PriceSelectContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示订单费用
         */
        void setDisplay(OrderCostEntity cost);

        /**
         * 需司机代付：进入代付页面
         *
         * @param totalFare 订单金额
         */
        void openOrderPay(String orderUuid, double totalFare);

        /**
         * 确认现金收款成功
         */
        void cashSuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Paired with onDestroy; the presenter uses the two calls to register and unregister for
         * fare update events.
         */
        void onCreate();

        void onDestroy();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        /**
         * 获取订单费用
         */
        void reqFareItems();

        /**
         * 已收到乘客现金
         */
        void receivedCash();
    }
}
