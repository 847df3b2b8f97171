/*
 * Dagger module that hands the login screen's View, given to its constructor, to anything in the
 * graph that asks for LoginContract.View.
 */
package com.ellaria.gechuan.driver.module.login.dagger;

import com.ellaria.gechuan.driver.module.login.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * 登录页的依赖：提供登录页的 View
 */
@Module
public class LoginModule {
    private LoginContract.View mView;

    public LoginModule(LoginContract.View view) {
        this.mView = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return mView;
    }
}
