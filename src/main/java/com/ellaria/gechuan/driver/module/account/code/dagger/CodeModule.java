/*
 * Dagger module that keeps the one view instance it was built with. provideView returns that same
 * instance on every request, so all injections of this view share it.
 */
package com.ellaria.gechuan.driver.module.account.code.dagger;

import com.ellaria.gechuan.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

/**
 * 验证码页的依赖：提供验证码页的 View
 */
@Module
public class CodeModule {
    private CodeContract.View mView;

    public CodeModule(CodeContract.View view) {
        this.mView = view;
    }

    @Provides
    CodeContract.View provideView() {
        return mView;
    }
}
