/*
 * Assigns a MinePresenter from the provider to MineFragment's mPresenter field, calling the
 * provider's get() once per injection. injectMembers rejects a null fragment with
 * NullPointerException before assigning. The static injectMPresenter assigns directly, with no
 * null check.
 */
package com.ellaria.gechuan.driver.module.main.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineFragment instance, Provider<MinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
