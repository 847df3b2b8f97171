/*
 * Dagger component, marked FragmentScrop, that injects OrderListFragment with repositories from
 * AppComponent and the view from OrderListModule.
 */
package com.ellaria.gechuan.driver.module.order.list.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.list.OrderListFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class
        , modules = OrderListModule.class)
public interface OrdreListComponent {

    void inject(OrderListFragment orderListFragment);

}
