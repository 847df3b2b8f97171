/*
 * Sets the fragment's presenter field from a provider once per injectMembers call.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyFragment_MembersInjector implements MembersInjector<PwdModifyFragment> {
  private final Provider<PwdModifyPresenter> mPresenterProvider;

  public PwdModifyFragment_MembersInjector(Provider<PwdModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdModifyFragment> create(
      Provider<PwdModifyPresenter> mPresenterProvider) {
    return new PwdModifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdModifyFragment instance) {
    // A null fragment is rejected before the provider is asked, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only this field. Unlike injectMembers it has no explicit null check, so a null instance
   * throws NullPointerException at the assignment.
   */
  public static void injectMPresenter(
      PwdModifyFragment instance, Provider<PwdModifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
