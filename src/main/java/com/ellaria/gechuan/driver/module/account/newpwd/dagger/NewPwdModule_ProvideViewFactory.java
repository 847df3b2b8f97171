/*
 * Factory for NewPwdContract.View. Every get call goes to NewPwdModule.provideView. A null value
 * is rejected by Preconditions.checkNotNull with a NullPointerException, so consumers never
 * receive null from here.
 */
package com.ellaria.gechuan.driver.module.account.newpwd.dagger;

import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPwdModule_ProvideViewFactory implements Factory<NewPwdContract.View> {
    private final NewPwdModule module;

    public NewPwdModule_ProvideViewFactory(NewPwdModule module) {
        this.module = module;
    }

    @Override
    public NewPwdContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation helper; each call returns a new factory bound to the given module.
     */
    public static Factory<NewPwdContract.View> create(NewPwdModule module) {
        return new NewPwdModule_ProvideViewFactory(module);
    }
}
