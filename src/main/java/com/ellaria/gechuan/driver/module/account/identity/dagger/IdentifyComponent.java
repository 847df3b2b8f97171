/*
 * Declares the graph that injects an IdentityFragment, drawing shared objects from AppComponent
 * and the view from IdentifyModule, under the FragmentScrop annotation.
 */
package com.ellaria.gechuan.driver.module.account.identity.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.identity.IdentityFragment;

import dagger.Component;

@FragmentScrop
@Component( dependencies = AppComponent.class , modules = {IdentifyModule.class})
public interface IdentifyComponent {
    // Fills the fragment's injected fields, so it must run before the fragment uses its presenter.
    void inject(IdentityFragment fragment);

}
