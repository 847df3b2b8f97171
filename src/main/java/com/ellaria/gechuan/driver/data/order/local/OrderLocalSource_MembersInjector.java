/*
 * Fills the injected field of OrderLocalSource. injectMembers assigns mSP from the provider and
 * rejects a null target with a NullPointerException. The static injectMSP makes the same
 * assignment for callers that hold a provider directly.
 */
package com.ellaria.gechuan.driver.data.order.local;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLocalSource_MembersInjector
    implements MembersInjector<OrderLocalSource> {
  private final Provider<SP> mSPProvider;

  public OrderLocalSource_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderLocalSource> create(Provider<SP> mSPProvider) {
    return new OrderLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(OrderLocalSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider anew on each injection; whether every instance shares one SP depends on
    // how that provider is bound.
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(OrderLocalSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
