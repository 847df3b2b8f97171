/*
 * Declares the component that injects HomeFragment, drawing bindings from HomeModule and from
 * AppComponent.
 */
package com.ellaria.gechuan.driver.module.main.home.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.home.HomeFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = {HomeModule.class}, dependencies = {AppComponent.class})
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
