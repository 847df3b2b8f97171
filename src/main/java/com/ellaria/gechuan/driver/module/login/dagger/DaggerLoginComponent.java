/*
 * Wires the login screen's objects: mSP and both repositories come from a parent AppComponent, the
 * view from LoginModule, and they are chained into a presenter provider and then the fragment
 * injector. The Builder must be given both parts before build. initialize builds the providers
 * once, but each get() asks the parent again. inject hands the fragment to the injector, which
 * takes a fresh presenter from loginPresenterProvider.
 */
package com.ellaria.gechuan.driver.module.login.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.login.LoginContract;
import com.ellaria.gechuan.driver.module.login.LoginFragment;
import com.ellaria.gechuan.driver.module.login.LoginFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.login.LoginPresenter;
import com.ellaria.gechuan.driver.module.login.LoginPresenter_Factory;
import com.ellaria.gechuan.driver.module.login.LoginPresenter_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<SP> spProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> provideLoginContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The app component is copied from the builder at initialize time, and checkNotNull turns a
    // null from the parent into an exception carrying this message.
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(spProvider);

    // The view binding is taken from the supplied LoginModule instance through its factory.
    this.provideLoginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

    // Same pattern as the mSP provider: each get() asks the parent for the repository and rejects
    // null.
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

    // create stores the references it is given, so every provider passed here must already be
    // assigned above, or it would hold null.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            provideLoginContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // Assigned last because it depends on the presenter provider built just above.
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one throws IllegalStateException naming its class instead
     * of failing later during injection.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected at once, and the builder is returned so calls can be chained.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
