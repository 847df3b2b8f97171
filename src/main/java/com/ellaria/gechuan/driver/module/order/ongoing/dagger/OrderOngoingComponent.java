/*
 * Declares the injector for the ongoing-order fragment, drawing shared objects from AppComponent
 * and the view from OrderOngoingModule, under FragmentScrop.
 */
package com.ellaria.gechuan.driver.module.order.ongoing.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderOngoingModule.class)
public interface OrderOngoingComponent {
    void inject(OrderOngoingFragment mOrderOngoingFragment);
}
