/*
 * Sets the SP field of an already built PwdModifyPresenter from a provider. The presenter factory
 * calls it right after the constructor.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyPresenter_MembersInjector
    implements MembersInjector<PwdModifyPresenter> {
  private final Provider<SP> mSPProvider;

  public PwdModifyPresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<PwdModifyPresenter> create(Provider<SP> mSPProvider) {
    return new PwdModifyPresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(PwdModifyPresenter instance) {
    // A null instance is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static variant that writes only mSP and, unlike injectMembers, does no null check on the
   * instance.
   */
  public static void injectMSP(PwdModifyPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
