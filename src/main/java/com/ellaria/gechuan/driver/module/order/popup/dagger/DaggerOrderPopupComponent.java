/*
 * Wires the order popup screen's object graph: the builder collects an OrderPopupModule and an
 * AppComponent, initialize turns them into providers, and inject uses the resulting chain to set
 * up an OrderPopupFragment. The view comes from the module, and the four shared services are
 * fetched from the AppComponent on every request. Both feed OrderPopupPresenter_Factory, whose
 * provider in turn backs the fragment's members injector. None of these providers caches its
 * value, so each presenter request builds a new presenter with freshly requested dependencies.
 */
package com.ellaria.gechuan.driver.module.order.popup.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupContract;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupFragment;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupPresenter;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
  private Provider<OrderPopupContract.View> provideOrderPopupContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<OrderPopupPresenter> orderPopupPresenterProvider;

  private MembersInjector<OrderPopupFragment> orderPopupFragmentMembersInjector;

  private DaggerOrderPopupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before it is passed to the factory that depends
   * on it: first the view and service providers, then the presenter provider, then the fragment
   * injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideOrderPopupContractViewProvider =
        OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.orderPopupModule);

    // Each anonymous factory captures the builder's AppComponent and asks it again on every get. A
    // null from the AppComponent method makes Preconditions.checkNotNull throw a
    // NullPointerException with the message shown, instead of passing null on to the presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets a no-op members injector, so it receives everything through its
    // constructor and nothing through fields.
    this.orderPopupPresenterProvider =
        OrderPopupPresenter_Factory.create(
            MembersInjectors.<OrderPopupPresenter>noOp(),
            provideOrderPopupContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            carpoolRepositoryProvider,
            amapManagerProvider);

    this.orderPopupFragmentMembersInjector =
        OrderPopupFragment_MembersInjector.create(orderPopupPresenterProvider);
  }

  /**
   * Delegates to the fragment members injector, which was created with
   * orderPopupPresenterProvider, so each injection requests a presenter from it.
   */
  @Override
  public void inject(OrderPopupFragment mTripFragment) {
    orderPopupFragmentMembersInjector.injectMembers(mTripFragment);
  }

  /**
   * build refuses to run unless both the module and the AppComponent were supplied, and throws
   * IllegalStateException naming the missing type. The setters reject null immediately and return
   * the builder for chaining.
   */
  public static final class Builder {
    private OrderPopupModule orderPopupModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderPopupComponent build() {
      if (orderPopupModule == null) {
        throw new IllegalStateException(
            OrderPopupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPopupComponent(this);
    }

    public Builder orderPopupModule(OrderPopupModule orderPopupModule) {
      this.orderPopupModule = Preconditions.checkNotNull(orderPopupModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
