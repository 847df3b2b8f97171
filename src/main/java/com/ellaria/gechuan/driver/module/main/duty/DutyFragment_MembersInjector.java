/*
 * Fills DutyFragment's injected presenter field. injectMembers rejects a null fragment with
 * NullPointerException, then assigns whatever the presenter provider returns. The static
 * injectMPresenter makes the same assignment without the null check. Whether each call yields a
 * new presenter depends on the provider's scope.
 */
package com.ellaria.gechuan.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
    private final Provider<DutyPresenter> mPresenterProvider;

    public DutyFragment_MembersInjector(Provider<DutyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> mPresenterProvider) {
        return new DutyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DutyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(DutyFragment instance, Provider<DutyPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
