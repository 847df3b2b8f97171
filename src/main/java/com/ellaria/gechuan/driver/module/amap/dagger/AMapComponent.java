/*
 * Declares the dependency graph that injects AMapFragment, taking its view from AMapModule and
 * other bindings from AppComponent.
 */
package com.ellaria.gechuan.driver.module.amap.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.amap.AMapFragment;

import dagger.Component;

@FragmentScrop
@Component(
        modules = AMapModule.class,
        dependencies = AppComponent.class
)
public interface AMapComponent {
    void inject(AMapFragment instance);
}
