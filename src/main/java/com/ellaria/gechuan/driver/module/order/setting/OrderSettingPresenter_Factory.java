/*
 * Builds OrderSettingPresenter instances for injection. Each call to get() pulls a view, a
 * DutyRepository, a UserRepository and a ConfigRepository from the four stored providers and
 * passes them to the presenter's constructor. It then hands the new object to the stored members
 * injector, which can fill any fields after construction. Nothing is cached here, so every get()
 * call yields a fresh presenter and a fresh provider lookup.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {
  private final MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector;

  private final Provider<OrderSettingContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderSettingPresenter_Factory(
      MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
      Provider<OrderSettingContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.orderSettingPresenterMembersInjector = orderSettingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderSettingPresenter get() {
    // The providers are read in the constructor's parameter order: view, duty, user, config. The
    // members injector runs only after the constructor returns, so field injection can rely on the
    // constructor arguments already being set.
    return MembersInjectors.injectMembers(
        orderSettingPresenterMembersInjector,
        new OrderSettingPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface so callers can hold it
   * as a plain provider.
   */
  public static Factory<OrderSettingPresenter> create(
      MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
      Provider<OrderSettingContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderSettingPresenter_Factory(
        orderSettingPresenterMembersInjector,
        viewProvider,
        dutyRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
