/*
 * Declares the login injection component, which takes shared objects from AppComponent, bindings
 * from LoginModule, and is annotated FragmentScrop.
 */
package com.ellaria.gechuan.driver.module.login.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.login.LoginFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginFragment fragment);
}
