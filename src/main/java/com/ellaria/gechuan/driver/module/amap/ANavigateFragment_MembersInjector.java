/*
 * Gives an ANavigateFragment its presenter by taking a new value from the provider this injector
 * was built with. injectMembers checks the fragment for null first, while the static
 * injectMPresenter skips that check.
 */
package com.ellaria.gechuan.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
    private final Provider<ANavigatePresenter> mPresenterProvider;

    public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ANavigateFragment> create(Provider<ANavigatePresenter> mPresenterProvider) {
        return new ANavigateFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ANavigateFragment instance) {
        // A null instance throws at once, so no presenter is ever fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Uses the provider passed in rather than a field, so it needs no injector instance.
     */
    public static void injectMPresenter(ANavigateFragment instance, Provider<ANavigatePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
