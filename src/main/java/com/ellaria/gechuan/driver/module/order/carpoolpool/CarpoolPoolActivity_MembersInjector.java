/*
 * Sets the activity's presenter field from a Provider; injectMembers rejects a null activity with
 * a NullPointerException, while the static injectMPoolPresenter does the same assignment without
 * that check.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolPoolActivity_MembersInjector implements MembersInjector<CarpoolPoolActivity> {
    private final Provider<CarpoolPoolPresenter> mPoolPresenterProvider;

    public CarpoolPoolActivity_MembersInjector(Provider<CarpoolPoolPresenter> mPoolPresenterProvider) {
        this.mPoolPresenterProvider = mPoolPresenterProvider;
    }

    public static MembersInjector<CarpoolPoolActivity> create(Provider<CarpoolPoolPresenter> mPoolPresenterProvider) {
        return new CarpoolPoolActivity_MembersInjector(mPoolPresenterProvider);
    }

    @Override
    public void injectMembers(CarpoolPoolActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether activities share one presenter
        // depends on the provider handed to create.
        instance.mPoolPresenter = mPoolPresenterProvider.get();
    }

    public static void injectMPoolPresenter(CarpoolPoolActivity instance, Provider<CarpoolPoolPresenter> mPoolPresenterProvider) {
        instance.mPoolPresenter = mPoolPresenterProvider.get();
    }

}
