/*
 * Declares the fragment-scoped injector for HelpCenterFragment. It draws the view from
 * HelpCenterModule and the shared repositories from AppComponent, and inject fills the fragment's
 * injected fields.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.dragger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterFragment;

import dagger.Component;

@FragmentScrop
@Component(
    modules = HelpCenterModule.class,
    dependencies = AppComponent.class
)
public interface HelpCenterComponent {
    void inject(HelpCenterFragment helpCenterFragment);
}
