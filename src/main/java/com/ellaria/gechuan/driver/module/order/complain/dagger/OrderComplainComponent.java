/*
 * Declares the component that injects OrderComplainActivity, taking repositories from AppComponent
 * and the view from OrderComplainModule, under the FragmentScrop annotation.
 */
package com.ellaria.gechuan.driver.module.order.complain.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {OrderComplainModule.class}
)
public interface OrderComplainComponent {
  void  inject(OrderComplainActivity orderTypeRefreshService);
}
