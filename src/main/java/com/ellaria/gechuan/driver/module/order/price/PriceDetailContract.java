/*
 * Pairs a view that renders an OrderCostEntity with a presenter that keeps an order uuid, fetches
 * that order's fare in three different ways and returns the price rules text.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;

public interface PriceDetailContract {

  interface View extends IBaseView<Presenter> {
    void setDisplay(OrderCostEntity orderFareEntity);
  }

  interface Presenter extends IBasePresenter {

    /**
     * Set this before any of the fetch methods, because each of them reads the stored uuid.
     */
    void setOrderUuid(String orderUuid);

    String getOrderUuid();

    void getRealtimeFare();

    void reqOrderFare();

    /**
     * 获取订单费用项
     */
    void reqFareItems();

    String getPriceRules();
  }
}
