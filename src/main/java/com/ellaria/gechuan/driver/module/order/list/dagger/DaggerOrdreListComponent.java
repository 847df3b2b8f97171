/*
 * Wires the order list fragment. Builder collects an OrderListModule and an AppComponent, and
 * build refuses to continue unless both are set. initialize chains the providers in dependency
 * order: the view comes from the module, the repositories from AppComponent, the presenter factory
 * from those three, and the fragment injector from the presenter provider. inject only delegates
 * to that injector. The presenter provider is used without any caching wrapper, so each fragment
 * injection constructs a new presenter.
 */
package com.ellaria.gechuan.driver.module.order.list.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.list.OrderListContract;
import com.ellaria.gechuan.driver.module.order.list.OrderListFragment;
import com.ellaria.gechuan.driver.module.order.list.OrderListFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.order.list.OrderListPresenter;
import com.ellaria.gechuan.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<OrderListContract.View> provideOrderListContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrdreListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below takes this provider.
    this.provideOrderListContractViewProvider =
        OrderListModule_ProvideOrderListContractViewFactory.create(builder.orderListModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The AppComponent is captured once, at initialize time. Each get() asks it again and
          // rejects a null repository with a NullPointerException.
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

    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            provideOrderListContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    // Assigned last, since it needs the finished presenter provider.
    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    orderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrdreListComponent build() {
      // Missing parts fail here with IllegalStateException naming the type. The setters below
      // already reject null arguments with checkNotNull.
      if (orderListModule == null) {
        throw new IllegalStateException(
            OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
