/*
 * Declares the FragmentScrop-annotated component for the new-password screen. It uses NewPwdModule
 * for the view and AppComponent for the repositories, and its one inject method fills a
 * NewPwdFragment.
 */
package com.ellaria.gechuan.driver.module.account.newpwd.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdFragment;

import dagger.Component;

@FragmentScrop
@Component(
    modules = NewPwdModule.class,
    dependencies = AppComponent.class
)
public interface NewPwdComponent {
    void inject(NewPwdFragment fragment);
}
