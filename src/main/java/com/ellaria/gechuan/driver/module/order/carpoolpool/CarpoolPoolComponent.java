/*
 * Dagger component that injects CarpoolPoolFragment, taking the view binding from
 * CarpoolPoolModule and the repository from AppComponent.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolPoolModule.class)
public interface CarpoolPoolComponent {
    void inject(CarpoolPoolFragment fragment);
}
