/*
 * Declares the graph for the order detail screen. It depends on AppComponent for shared objects,
 * takes the view from OrderDetailModule, and exposes inject as its only entry point.
 */
package com.ellaria.gechuan.driver.module.order.detail.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailFragment;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {OrderDetailModule.class}
)
public interface OrderDetailComponent {

  void inject(OrderDetailFragment orderDetailFragment);
}
