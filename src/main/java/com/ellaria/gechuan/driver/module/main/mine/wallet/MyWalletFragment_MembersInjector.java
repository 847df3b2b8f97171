/*
 * Sets the wallet fragment's presenter field from a provider, either through injectMembers or
 * through the static injectMPresenter helper.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletFragment_MembersInjector implements MembersInjector<MyWalletFragment> {
    private final Provider<MyWalletPresenter> mPresenterProvider;

    public MyWalletFragment_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyWalletFragment> create(Provider<MyWalletPresenter> mPresenterProvider) {
        return new MyWalletFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyWalletFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked for
        // a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Static form for setting this one field; it asks the provider once per call.
     */
    public static void injectMPresenter(MyWalletFragment instance, Provider<MyWalletPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
