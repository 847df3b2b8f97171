/*
 * Declares the view and presenter pair for checking an order's fare. The presenter, keyed by its
 * order UUID, loads the fare items, confirms any extra fees, and supplies price-rule and
 * service-phone text. The view shows the cost, reports a confirmed fare, or resets its slider.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;

/**
 * 收费核价
 */
public interface PriceCheckContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示订单费用及明细
         */
        void setDisplay(OrderCostEntity cost);

        /**
         * 核价成功
         */
        void confirmFareSuccess();

        /**
         * 复位滑块
         */
        void resetBtnDisplay();
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        /**
         * 获取订单费用项
         */
        void reqFareItems();

        /**
         * 确认费用（高速费、停车费、其他费用，未填为 null）
         */
        void confirmFare(Integer highspeedFee, Integer parkingFee, Integer otherFee);

        String getPriceRule();

        String getServiceTel();
    }
}
