/*
 * Component marked FragmentScrop that combines the list module with the app component and exposes
 * one method to inject the order list fragment.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = CarpoolOrderListModule.class, dependencies = AppComponent.class)
public interface CarpoolOrdreListComponent {
    void inject(CarpoolOrderListFragment orderListFragment);
}
