/*
 * Declares the injection entry point for the payment screen, backed by OrderPayModule plus objects
 * taken from AppComponent; DaggerOrderPayComponent implements it.
 */
package com.ellaria.gechuan.driver.module.order.pay.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayActivity;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = AppComponent.class,
  modules = {OrderPayModule.class}
)
public interface OrderPayComponent {
  void inject(OrderPayActivity activity);
}
