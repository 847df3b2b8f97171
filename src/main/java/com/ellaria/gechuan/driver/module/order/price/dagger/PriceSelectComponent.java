/*
 * Dagger component contract for the price-select screen, marked FragmentScrop. It uses
 * PriceSelectModule together with AppComponent to inject the members of PriceSelectActivity.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectActivity;

import dagger.Component;

@FragmentScrop
@Component(
        modules = PriceSelectModule.class,
        dependencies = AppComponent.class
)
public interface PriceSelectComponent {
    void inject(PriceSelectActivity view);
}
