/*
 * Wires the order payment screen: a Builder collects an OrderPayModule and an AppComponent,
 * initialize turns them into a chain of providers, and inject gives an OrderPayActivity an
 * OrderPayPresenter built from that chain. The view comes from the module, while the order, user
 * and config repositories are fetched from the AppComponent each time their provider is asked. An
 * instance exists only after build succeeds, so both inputs must be set first.
 */
package com.ellaria.gechuan.driver.module.order.pay.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayActivity;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayContract;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayPresenter;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  private Provider<OrderPayContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<OrderPayPresenter> orderPayPresenterProvider;

  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  private DaggerOrderPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: the presenter provider takes the view and repository providers
   * as arguments, so they must be assigned before it or it would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        OrderPayModule_ProvideViewFactory.create(builder.orderPayModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The AppComponent reference is copied when initialize runs, so later changes to the
          // builder do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // Nothing is cached: each get calls the AppComponent again, and a null result throws
            // NullPointerException instead of reaching the presenter.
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

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No scoping wraps this provider, so every get builds a new OrderPayPresenter; the no-op
    // injector means the presenter receives no field injection after construction.
    this.orderPayPresenterProvider =
        OrderPayPresenter_Factory.create(
            MembersInjectors.<OrderPayPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.orderPayActivityMembersInjector =
        OrderPayActivity_MembersInjector.create(orderPayPresenterProvider);
  }

  /**
   * Delegates to the members injector built in initialize, which draws from the presenter provider
   * on each call.
   */
  @Override
  public void inject(OrderPayActivity orderPayActivity) {
    orderPayActivityMembersInjector.injectMembers(orderPayActivity);
  }

  public static final class Builder {
    private OrderPayModule orderPayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; a missing one fails here with IllegalStateException naming the
     * class, before any provider is wired.
     */
    public OrderPayComponent build() {
      if (orderPayModule == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder orderPayModule(OrderPayModule orderPayModule) {
      // Null is rejected at once with NullPointerException, so build's own null check only catches
      // a setter that was never called.
      this.orderPayModule = Preconditions.checkNotNull(orderPayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
