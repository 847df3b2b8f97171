/*
 * Wires the order-setting screen's object graph and injects it into OrderSettingFragment. A
 * Builder must be given both an OrderSettingModule, which supplies the view, and an AppComponent,
 * which supplies the three repositories. Otherwise build() refuses to create the component.
 * initialize() turns these into providers, feeds them to OrderSettingPresenter_Factory, and hands
 * that presenter provider to the fragment's members injector. A later inject() call then sets the
 * fragment's presenter field from that chain, which builds a new presenter on each injection.
 */
package com.ellaria.gechuan.driver.module.order.setting.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingContract;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingFragment;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingPresenter;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  private Provider<OrderSettingContract.View> provideOrderSettingContractViewProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private DaggerOrderSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider references as they are at that moment.
   * So the view and repository providers must be assigned before the presenter factory, and the
   * presenter factory before the fragment injector, or a null provider would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideOrderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(builder.orderSettingModule);

    // Each repository provider delegates to the AppComponent on every get() rather than caching. A
    // null return is turned into a NullPointerException carrying the given message instead of
    // reaching the presenter.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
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

    // A no-op members injector is passed, so the presenter gets its dependencies only through its
    // constructor. No fields are set after construction.
    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.<OrderSettingPresenter>noOp(),
            provideOrderSettingContractViewProvider,
            dutyRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment orderSettingFragment) {
    orderSettingFragmentMembersInjector.injectMembers(orderSettingFragment);
  }

  public static final class Builder {
    private OrderSettingModule orderSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required. Calling build() with either unset throws
     * IllegalStateException naming the missing type's canonical class name.
     */
    public OrderSettingComponent build() {
      if (orderSettingModule == null) {
        throw new IllegalStateException(OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    /**
     * Passing null here fails at once through checkNotNull, rather than later in build().
     */
    public Builder orderSettingModule(OrderSettingModule orderSettingModule) {
      this.orderSettingModule = Preconditions.checkNotNull(orderSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
