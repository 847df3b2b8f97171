/*
 * Implements NewPwdComponent by linking providers in initialize. The repositories come from
 * AppComponent, the view comes from NewPwdModule, and a presenter factory combines the three.
 * NewPwdFragment's members injector draws from that presenter factory. The Builder must receive
 * both a NewPwdModule and an AppComponent before build(), and inject() only hands the fragment to
 * that injector.
 */
package com.ellaria.gechuan.driver.module.account.newpwd.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdContract;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdFragment;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdPresenter;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> provideViewProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<NewPwdPresenter> newPwdPresenterProvider;

  private MembersInjector<NewPwdFragment> newPwdFragmentMembersInjector;

  private DaggerNewPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This anonymous factory asks the AppComponent again on every get(). Any sharing of the
    // repository depends on what AppComponent returns. A null result throws a NullPointerException
    // with the message shown.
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

    // The view provider is created from the module the Builder holds, so the view is whatever
    // instance that NewPwdModule was built with.
    this.provideViewProvider = NewPwdModule_ProvideViewFactory.create(builder.newPwdModule);

    // This works the same way as the user repository factory, but reads configRepository() from
    // the AppComponent.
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

    // The presenter provider is not wrapped in any caching, so each get() on it builds a new
    // NewPwdPresenter through NewPwdPresenter_Factory.
    this.newPwdPresenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.<NewPwdPresenter>noOp(),
            userRepositoryProvider,
            provideViewProvider,
            configRepositoryProvider);

    // This is created last because it needs newPwdPresenterProvider, which in turn needs the three
    // providers above.
    this.newPwdFragmentMembersInjector =
        NewPwdFragment_MembersInjector.create(newPwdPresenterProvider);
  }

  @Override
  public void inject(NewPwdFragment fragment) {
    newPwdFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewPwdModule newPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The two setters can be called in either order. Both values are checked only here, and a
     * missing one throws IllegalStateException naming its class.
     */
    public NewPwdComponent build() {
      if (newPwdModule == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    public Builder newPwdModule(NewPwdModule newPwdModule) {
      // A null argument fails at once with a NullPointerException from checkNotNull, before
      // build() is reached.
      this.newPwdModule = Preconditions.checkNotNull(newPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
