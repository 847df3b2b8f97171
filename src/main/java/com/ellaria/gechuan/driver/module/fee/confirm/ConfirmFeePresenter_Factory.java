/*
 * Creates a new ConfirmFeePresenter on each get from five providers: the view, AMapManager,
 * CarpoolRepository, OrderRepository and ConfigRepository. They are resolved in that order and
 * passed to the constructor in the same order. The members injector then runs over the new
 * presenter before it is returned. Nothing is cached, so two get calls make two presenters and
 * query each provider twice.
 */
package com.ellaria.gechuan.driver.module.fee.confirm;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmFeePresenter_Factory implements Factory<ConfirmFeePresenter> {
  /**
   * Applied after the constructor. DaggerConfirmFeeComponent supplies a no-op injector.
   */
  private final MembersInjector<ConfirmFeePresenter> confirmFeePresenterMembersInjector;

  private final Provider<ConfirmFeeContract.View> mViewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The argument order must match create and the call in DaggerConfirmFeeComponent. The four
   * repository and map providers have distinct types, so swapping two of them would not compile.
   */
  public ConfirmFeePresenter_Factory(
      MembersInjector<ConfirmFeePresenter> confirmFeePresenterMembersInjector,
      Provider<ConfirmFeeContract.View> mViewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {  
    this.confirmFeePresenterMembersInjector = confirmFeePresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfirmFeePresenter get() {  
    // If any provider throws, for example when an AppComponent getter returns null, no presenter
    // is constructed and the exception reaches the caller.
    return MembersInjectors.injectMembers(
        confirmFeePresenterMembersInjector,
        new ConfirmFeePresenter(
            mViewProvider.get(),
            aMapManagerProvider.get(),
            carpoolRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Only stores the providers, so resolution waits until get.
   */
  public static Factory<ConfirmFeePresenter> create(
      MembersInjector<ConfirmFeePresenter> confirmFeePresenterMembersInjector,
      Provider<ConfirmFeeContract.View> mViewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {  
    return new ConfirmFeePresenter_Factory(
        confirmFeePresenterMembersInjector,
        mViewProvider,
        aMapManagerProvider,
        carpoolRepositoryProvider,
        orderRepositoryProvider,
        configRepositoryProvider);
  }
}
