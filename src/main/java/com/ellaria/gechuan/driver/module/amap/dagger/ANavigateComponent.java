/*
 * Declares the graph that injects ANavigateFragment, binding its view through ANavigateModule and
 * drawing the remaining dependencies from an AppComponent instance.
 */
package com.ellaria.gechuan.driver.module.amap.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.amap.ANavigateFragment;

import dagger.Component;

@FragmentScrop
@Component(
        modules = ANavigateModule.class,
        dependencies = AppComponent.class
)
public interface ANavigateComponent {
    void inject(ANavigateFragment instance);
}
