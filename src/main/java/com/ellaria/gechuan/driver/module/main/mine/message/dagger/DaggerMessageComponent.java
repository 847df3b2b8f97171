/*
 * Builds the object graph that gives a MessageFragment its MessagePresenter. A Builder collects a
 * MessageModule, which supplies the fragment's view, and an AppComponent, which supplies the
 * UserRepository. build refuses to go on until both are set. The constructor then wires providers
 * in dependency order: the view and repository providers first, then a presenter factory fed by
 * both, then the fragment injector fed by that factory. inject hands a fragment to the injector,
 * which fills its presenter field.
 */
package com.ellaria.gechuan.driver.module.main.mine.message.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.message.MessageContract;
import com.ellaria.gechuan.driver.module.main.mine.message.MessageFragment;
import com.ellaria.gechuan.driver.module.main.mine.message.MessageFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.message.MessagePresenter;
import com.ellaria.gechuan.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMessageComponent implements MessageComponent {
  // Providers are created once in initialize and shared by every later inject call on this
  // component.
  private Provider<MessageContract.View> provideMessageContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: the presenter factory two lines down captures these two providers, so
    // both must exist before it is created.
    this.provideMessageContractViewProvider = MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);
    this.userRepositoryProvider = new com.ellaria.gechuan.driver.module.main.mine.message.dagger.DaggerMessageComponent.UserRepositoryProvider(builder.appComponent);
    // The members injector passed here does nothing, so only the view and the repository reach the
    // presenter through this factory.
    this.messagePresenterProvider = MessagePresenter_Factory.create(MembersInjectors.<MessagePresenter>noOp(), provideMessageContractViewProvider, userRepositoryProvider);
    this.messageFragmentMembersInjector = MessageFragment_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, so a missing one fails here with an IllegalStateException
     * naming the type, rather than later during injection.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // checkNotNull rejects null at once with a NullPointerException, so build's checks only
      // catch setters that were never called.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Turns the AppComponent's userRepository() into a Provider by asking the component again on
  // every get.
  private static final class UserRepositoryProvider implements Factory<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
