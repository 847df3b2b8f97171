/*
 * Sets LoginPresenter.mSP from a provider after the presenter has been constructed.
 */
package com.ellaria.gechuan.driver.module.login;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<SP> mSPProvider;

  public LoginPresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<SP> mSPProvider) {
    return new LoginPresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static form that sets the field without the null check, reading the given provider on each
   * call.
   */
  public static void injectMSP(LoginPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
