/*
 * Builds a VolumePresenter on each get() call. It pulls a user repository and a view from their
 * providers, passes both to the constructor, and then runs the members injector over the new
 * instance. The factory keeps no presenter of its own, so every get() yields a fresh one.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
  private final MembersInjector<VolumePresenter> volumePresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VolumeContract.View> viewProvider;

  public VolumePresenter_Factory(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    this.volumePresenterMembersInjector = volumePresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VolumePresenter get() {
    // The repository provider is read before the view provider, matching the constructor order.
    // The injector runs only after construction, and the volume component hands in a no-op one.
    return MembersInjectors.injectMembers(
        volumePresenterMembersInjector,
        new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<VolumePresenter> create(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    return new VolumePresenter_Factory(
        volumePresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
