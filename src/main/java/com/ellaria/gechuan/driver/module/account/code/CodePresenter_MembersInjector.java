/*
 * Sets the injected mSP field on a CodePresenter. injectMembers rejects a null presenter with a
 * NullPointerException, while injectMSP makes the same assignment without that check.
 */
package com.ellaria.gechuan.driver.module.account.code;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodePresenter_MembersInjector implements MembersInjector<CodePresenter> {
    private final Provider<SP> mSPProvider;

    public CodePresenter_MembersInjector(Provider<SP> mSPProvider) {
        this.mSPProvider = mSPProvider;
    }

    public static MembersInjector<CodePresenter> create(Provider<SP> mSPProvider) {
        return new CodePresenter_MembersInjector(mSPProvider);
    }

    @Override
    public void injectMembers(CodePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, so whether presenters share one instance
        // depends on that provider.
        instance.mSP = mSPProvider.get();
    }

    public static void injectMSP(CodePresenter instance, Provider<SP> mSPProvider) {
        instance.mSP = mSPProvider.get();
    }


}
