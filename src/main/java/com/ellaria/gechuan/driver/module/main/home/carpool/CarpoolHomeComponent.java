/*
 * A Dagger component scoped to one fragment. It fills CarpoolHomeFragment's fields from
 * AppComponent's bindings and the view in CarpoolHomeModule.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolHomeModule.class)
public interface CarpoolHomeComponent {
    void inject(CarpoolHomeFragment carpoolHomeFragment);
}
