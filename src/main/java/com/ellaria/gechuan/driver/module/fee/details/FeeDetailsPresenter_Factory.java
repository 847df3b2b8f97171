/*
 * Creates FeeDetailsPresenter instances on demand from a view provider. Each get pulls a view,
 * passes it to the presenter's constructor, and then runs the members injector over the new object
 * before returning it. The component supplies a no-op injector, so that last step leaves the
 * presenter as the constructor made it.
 */
package com.ellaria.gechuan.driver.module.fee.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeeDetailsPresenter_Factory implements Factory<FeeDetailsPresenter> {
  private final MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector;

  private final Provider<FeeDetailsContract.View> mViewProvider;

  public FeeDetailsPresenter_Factory(
      MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector,
      Provider<FeeDetailsContract.View> mViewProvider) {
    this.feeDetailsPresenterMembersInjector = feeDetailsPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public FeeDetailsPresenter get() {
    // No instance is reused: two get calls give two presenters, each built with whatever view the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        feeDetailsPresenterMembersInjector, new FeeDetailsPresenter(mViewProvider.get()));
  }

  public static Factory<FeeDetailsPresenter> create(
      MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector,
      Provider<FeeDetailsContract.View> mViewProvider) {
    return new FeeDetailsPresenter_Factory(feeDetailsPresenterMembersInjector, mViewProvider);
  }
}
