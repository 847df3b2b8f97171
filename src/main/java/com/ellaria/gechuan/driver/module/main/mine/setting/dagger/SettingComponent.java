/*
 * Declares the fragment-scoped injector for the settings fragment, which takes the view from
 * SettingModule and the shared repositories from AppComponent.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingFragment settingFragment);
}
