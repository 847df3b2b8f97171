/*
 * Dagger component contract for the price-detail screen, marked FragmentScrop. It draws on
 * PriceDetailModule and AppComponent to inject the members of PriceDetailActivity.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = PriceDetailModule.class,
        dependencies = AppComponent.class
)
public interface PriceDetailComponent {
    void inject(PriceDetailActivity view);
}
