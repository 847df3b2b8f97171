/*
 * Declares the fragment-scoped component for the password-modify screen. It depends on
 * AppComponent for shared objects and on PwdModifyModule for the view, and its only entry point
 * injects a PwdModifyFragment.
 */
package com.ellaria.gechuan.driver.module.account.modify.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = PwdModifyModule.class)
public interface PwdModifyComponent {

    void inject(PwdModifyFragment fragment);
}
