/*
 * Dagger component contract for the price-input screen, marked FragmentScrop. It combines
 * PriceInputModule with AppComponent and injects PriceInputActivity.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.price.PriceInputActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = PriceInputModule.class,
        dependencies = AppComponent.class
)
public interface PriceInputComponent {
    void inject(PriceInputActivity view);
}
