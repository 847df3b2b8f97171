/*
 * Factory that lets Dagger obtain the code page's view. Each get call asks CodeModule.provideView
 * again. If that returns null, Preconditions.checkNotNull throws a NullPointerException with the
 * given message, because the provider is not marked @Nullable.
 */
package com.ellaria.gechuan.driver.module.account.code.dagger;

import com.ellaria.gechuan.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
    private final CodeModule module;

    public CodeModule_ProvideViewFactory(CodeModule module) {
        this.module = module;
    }

    @Override
    public CodeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same module.
     */
    public static Factory<CodeContract.View> create(CodeModule module) {
        return new CodeModule_ProvideViewFactory(module);
    }
}
