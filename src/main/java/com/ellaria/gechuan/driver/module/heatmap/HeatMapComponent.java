/*
 * Declares a fragment-scoped Dagger component that injects HeatMapFragment from HeatMapModule,
 * with the AppComponent as a dependency.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = HeatMapModule.class)
public interface HeatMapComponent {
    void inject(HeatMapFragment fragment);
}
