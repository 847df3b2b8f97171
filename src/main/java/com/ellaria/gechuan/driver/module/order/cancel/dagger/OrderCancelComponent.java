/*
 * Declares the injector for OrderCancelActivity, which draws on AppComponent and OrderCancelModule
 * and has inject as its only entry point.
 */
package com.ellaria.gechuan.driver.module.order.cancel.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderCancelModule.class)
public interface OrderCancelComponent {
    void inject(OrderCancelActivity orderCancelActivity);
}
