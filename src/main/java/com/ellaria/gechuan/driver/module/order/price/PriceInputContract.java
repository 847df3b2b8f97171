/*
 * Pairs the fare entry screen with a presenter that keeps the order uuid and submits a meter fare
 * and an extra charge, then calls updateFareSuccess with those same values on success.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

public interface PriceInputContract {

	interface View extends IBaseView<Presenter> {

		void updateFareSuccess(String orderUuid,double fare, Double otherFare);
	}

	interface Presenter extends IBasePresenter {

		void setOrderUuid(String orderUuid);

		String getOrderUuid();

		void updateFare(double fare, Double otherFare);
	}
}
