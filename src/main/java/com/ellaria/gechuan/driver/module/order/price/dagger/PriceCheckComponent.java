/*
 * Dagger component contract for the price-check screen, marked FragmentScrop. It takes the view
 * from PriceCheckModule and repositories from AppComponent, and injects PriceCheckActivity.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = PriceCheckModule.class,
        dependencies = AppComponent.class
)
public interface PriceCheckComponent {
    void inject(PriceCheckActivity view);
}
