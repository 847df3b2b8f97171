/*
 * Sets VolumeFragment's mPresenter from a provider. Each call takes a fresh value from the
 * provider, so whether fragments share one presenter depends on that provider.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeFragment_MembersInjector implements MembersInjector<VolumeFragment> {
  private final Provider<VolumePresenter> mPresenterProvider;

  public VolumeFragment_MembersInjector(Provider<VolumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VolumeFragment> create(
      Provider<VolumePresenter> mPresenterProvider) {
    return new VolumeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VolumeFragment instance) {
    // A null fragment is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      VolumeFragment instance, Provider<VolumePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
