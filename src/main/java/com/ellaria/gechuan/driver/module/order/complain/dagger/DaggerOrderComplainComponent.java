/*
 * Builds the object graph for the order-complaint screen. The Builder collects an
 * OrderComplainModule and an AppComponent, build() rejects either one being missing, and the
 * constructor wires every provider exactly once. The view comes from the module, and the order and
 * user repositories are pulled from the AppComponent. These three feed the presenter factory.
 * inject hands an OrderComplainActivity to a members injector that fills it from that presenter
 * provider.
 */
package com.ellaria.gechuan.driver.module.order.complain.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainContract;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainPresenter;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {
  /**
   * Asks the AppComponent for the repository on every get() call, with no caching at this level.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Yields the View held by the module passed to the builder.
   */
  private Provider<OrderComplainContract.View> provideViewProvider;

  private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

  private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

  /**
   * Only Builder.build() reaches this, and build() has already checked that both dependencies are
   * non-null before initialize reads them.
   */
  private DaggerOrderComplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory receives the provider fields' current values. If it
   * were created before the view and repository providers are assigned, it would be given null
   * references.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = OrderComplainModule_ProvideViewFactory.create(builder.orderComplainModule);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Captures the AppComponent when the factory is created, so later get() calls no longer
          // depend on the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException
            // carrying this message rather than handing null to the presenter.
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderComplainPresenterProvider =
        OrderComplainPresenter_Factory.create(
            MembersInjectors.<OrderComplainPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);
    this.orderComplainActivityMembersInjector =
        OrderComplainActivity_MembersInjector.create(orderComplainPresenterProvider);
  }

  @Override
  public void inject(OrderComplainActivity orderComplainActivity) {
    // The injector is always initialized here, because an instance can only be obtained through
    // build(), which runs initialize.
    orderComplainActivityMembersInjector.injectMembers(orderComplainActivity);
  }

  public static final class Builder {
    private OrderComplainModule orderComplainModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderComplainComponent build() {
      // Both checks run before construction. For example, calling build() with only appComponent
      // set throws an IllegalStateException naming OrderComplainModule's canonical name.
      if (orderComplainModule == null) {
        throw new IllegalStateException(OrderComplainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComplainComponent(this);
    }

    public Builder orderComplainModule(OrderComplainModule orderComplainModule) {
      // A null argument fails at this setter with a NullPointerException, not later in build().
      this.orderComplainModule = Preconditions.checkNotNull(orderComplainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
