/*
 * Builds the object graph that gives an OrderDetailFragment its presenter. The Builder collects an
 * OrderDetailModule and an AppComponent, build() checks both and calls the private constructor,
 * and initialize wires one Provider per dependency. The view from the module and five objects read
 * from AppComponent feed the presenter provider, while SP reaches the presenter through a members
 * injector instead. The fragment's members injector draws from the presenter provider when inject
 * is called.
 */
package com.ellaria.gechuan.driver.module.order.detail.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailContract;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailFragment;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailPresenter;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailPresenter_Factory;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailPresenter_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Reads SP from the AppComponent on each get(). In this file it is passed only to the
   * presenter's members injector, not to the presenter provider itself.
   */
  private Provider<SP> spProvider;

  /**
   * Comes from OrderDetailModule, so it yields whatever view the module was constructed with.
   */
  private Provider<OrderDetailContract.View> provideOrderDetailContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<com.ellaria.gechuan.driver.data.duty.DutyRepository> dutyRepositoryProvider;

  private Provider<com.ellaria.gechuan.driver.data.config.ConfigRepository> configRepositoryProvider;

  /**
   * Built from the members injector and the six providers below. The fragment injector takes its
   * presenter from here.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Fills SP-typed members on a presenter through spProvider. It is handed to the presenter
   * provider rather than used directly in this class.
   */
  private MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call receives the provider references as they stand at
   * that moment, so a provider must be assigned before any line that passes it on. spProvider
   * comes before the presenter members injector, all six presenter inputs come before
   * orderDetailPresenterProvider, and that one comes before the fragment injector.
   */
  private void initialize(final Builder builder) {
    this.spProvider =
        new Factory<SP>() {
          // Captures the AppComponent when the factory is created. get() then asks it for SP on
          // every call and throws NullPointerException with the given message if the result is
          // null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderDetailPresenterMembersInjector =
        OrderDetailPresenter_MembersInjector.create(spProvider);
    this.provideOrderDetailContractViewProvider =
        OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.orderDetailModule);
    // The remaining five factories follow the same pattern as spProvider: each calls its own
    // AppComponent accessor on every get() and rejects a null result.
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
    this.dutyRepositoryProvider =
        new Factory<com.ellaria.gechuan.driver.data.duty.DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public com.ellaria.gechuan.driver.data.duty.DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.configRepositoryProvider =
        new Factory<com.ellaria.gechuan.driver.data.config.ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public com.ellaria.gechuan.driver.data.config.ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The members injector goes first, followed by the view, order, user, AMapManager, duty and
    // config providers, in the order the factory's create method takes them.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            orderDetailPresenterMembersInjector,
            provideOrderDetailContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider,
            dutyRepositoryProvider,
            configRepositoryProvider);
    this.orderDetailFragmentMembersInjector =
        OrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider);
  }

  /**
   * Sets the fragment's members through the fragment injector, which obtains a presenter from
   * orderDetailPresenterProvider at this call.
   */
  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    orderDetailFragmentMembersInjector.injectMembers(orderDetailFragment);
  }

  /**
   * Collects the two required inputs. Both setters return this for chaining and can be called in
   * either order before build().
   */
  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * OrderDetailModule.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(
            OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so a null module fails here rather than at
     * build().
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
