/*
 * Assigns the fragment's mPresenter from a Provider. DaggerCarpoolPoolComponent.inject goes
 * through injectMembers, which rejects a null fragment, while the static injectMPresenter skips
 * that check.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolPoolFragment_MembersInjector implements MembersInjector<CarpoolPoolFragment> {
    private final Provider<CarpoolPoolPresenter> mPresenterProvider;

    public CarpoolPoolFragment_MembersInjector(Provider<CarpoolPoolPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CarpoolPoolFragment> create(Provider<CarpoolPoolPresenter> mPresenterProvider) {
        return new CarpoolPoolFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CarpoolPoolFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // In this component the provider is the bare CarpoolPoolPresenter_Factory, so each
        // injection builds a new presenter bound to the module's view.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(CarpoolPoolFragment instance, Provider<CarpoolPoolPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
