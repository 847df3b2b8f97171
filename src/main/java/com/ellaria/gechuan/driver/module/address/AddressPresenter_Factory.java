/*
 * Builds an AddressPresenter each time get() is called. It takes one value from the view, duty
 * repository and map manager providers, passes them to the constructor in that order, and then
 * runs the members injector on the new instance. DaggerAddressComponent reaches it through the
 * static create().
 */
package com.ellaria.gechuan.driver.module.address;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  /**
   * DaggerAddressComponent passes MembersInjectors.noOp() here, so the presenter gets nothing
   * beyond its constructor arguments.
   */
  private final MembersInjector<AddressPresenter> addressPresenterMembersInjector;

  private final Provider<AddressContract.View> mViewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> addressPresenterMembersInjector,
      Provider<AddressContract.View> mViewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.addressPresenterMembersInjector = addressPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    // No instance is cached here, so each call asks all three providers again and returns a new
    // presenter.
    return MembersInjectors.injectMembers(
        addressPresenterMembersInjector,
        new AddressPresenter(
            mViewProvider.get(), dutyRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> addressPresenterMembersInjector,
      Provider<AddressContract.View> mViewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new AddressPresenter_Factory(
        addressPresenterMembersInjector, mViewProvider, dutyRepositoryProvider, aMapManagerProvider);
  }
}
