/*
 * Fills the field-injected mSP of OrderDetailPresenter from its provider, once per call.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector
    implements MembersInjector<OrderDetailPresenter> {
  private final Provider<SP> mSPProvider;

  public OrderDetailPresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<SP> mSPProvider) {
    return new OrderDetailPresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // A null instance is rejected with an explicit exception before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static variant with no null check, so a null instance fails at the assignment.
   */
  public static void injectMSP(OrderDetailPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
