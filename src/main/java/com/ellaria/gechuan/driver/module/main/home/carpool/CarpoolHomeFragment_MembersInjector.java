/*
 * Sets the fragment's presenter from a Provider. injectMembers rejects a null fragment, then calls
 * get once per injection. So whether fragments share a presenter depends on how the provider is
 * scoped.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolHomeFragment_MembersInjector implements MembersInjector<CarpoolHomeFragment> {
    private final Provider<CarpoolHomePresenter> mPresenterProvider;

    public CarpoolHomeFragment_MembersInjector(Provider<CarpoolHomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CarpoolHomeFragment> create(Provider<CarpoolHomePresenter> mPresenterProvider) {
        return new CarpoolHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CarpoolHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * A static form that needs no injector instance and skips the null check, so a null fragment
     * fails at the field write.
     */
    public static void injectMPresenter(CarpoolHomeFragment instance, Provider<CarpoolHomePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
