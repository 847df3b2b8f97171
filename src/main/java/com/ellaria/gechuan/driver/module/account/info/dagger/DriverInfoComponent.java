/*
 * Declares a fragment-scoped component that needs an AppComponent and a DriverInfoMoudle, and
 * whose one method injects a DriverInfoFragment.
 */
package com.ellaria.gechuan.driver.module.account.info.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DriverInfoMoudle.class)
public interface DriverInfoComponent {
    void inject(DriverInfoFragment fragment);

}
