/*
 * Declares a fragment-scoped injector that takes shared objects from AppComponent and the
 * fragment's view from DutyModule, and fills a DutyFragment.
 */
package com.ellaria.gechuan.driver.module.main.duty.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.duty.DutyFragment;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = DutyModule.class)
public interface DutyComponent {
    void inject(DutyFragment dutyFragment);
}
