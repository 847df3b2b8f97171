/*
 * Keeps the view given to its constructor and returns that same instance from provideView. This is
 * how the component passes the view to NewPwdPresenter.
 */
package com.ellaria.gechuan.driver.module.account.newpwd.dagger;

import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdContract;

import dagger.Provides;

@dagger.Module
public class NewPwdModule {
    NewPwdContract.View mView;
    public NewPwdModule(NewPwdContract.View view) {
        this.mView = view;
    }

    @Provides
    public NewPwdContract.View provideView() {
        return mView;
    }
}
