/*
 * Declares the fragment-scoped graph for the driver center screen, taking dependencies from
 * AppComponent and the view from DriverCenterModule.
 */
package com.ellaria.gechuan.driver.module.account.center.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {DriverCenterModule.class})
public interface DriverCenterComponent {
    void inject(DriverCenterFragment fragment);
}
