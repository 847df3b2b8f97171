/*
 * Sets the presenter's mSP field from a provider after construction. injectMembers rejects a null
 * instance with NullPointerException, while the static injectMSP makes the same assignment without
 * the null check.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingPresenter_MembersInjector implements MembersInjector<OrderOngoingPresenter> {
    private final Provider<SP> mSPProvider;

    public OrderOngoingPresenter_MembersInjector(Provider<SP> mSPProvider) {
        this.mSPProvider = mSPProvider;
    }

    @Override
    public void injectMembers(OrderOngoingPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per injection, so whether presenters share one SP depends on the
        // provider passed in.
        instance.mSP = mSPProvider.get();
    }

    public static MembersInjector<OrderOngoingPresenter> create(Provider<SP> mSPProvider) {
        return new OrderOngoingPresenter_MembersInjector(mSPProvider);
    }

    public static void injectMSP(OrderOngoingPresenter instance, Provider<SP> mSPProvider) {
        instance.mSP = mSPProvider.get();
    }
}
