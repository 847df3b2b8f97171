/*
 * Assembles the feedback screen's object graph and fills FeedbackFragment's presenter. The Builder
 * must receive both FeedbackModule and AppComponent. build then runs initialize, which chains
 * providers in dependency order: the user repository read from AppComponent, the View read from
 * the module, a presenter factory built on those two, and the fragment injector built on the
 * presenter provider. inject hands the fragment to that injector, which sets its mPresenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackContract;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackFragment;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackPresenter;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FeedbackContract.View> provideFeedbackContractViewProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // On every get(), reads the repository from the AppComponent captured when initialize ran, and
    // turns a null result into a NullPointerException.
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

    this.provideFeedbackContractViewProvider =
        FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    // Order matters: this factory takes the two providers assigned above, so they must exist
    // first. The presenter receives no extra member injection.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(),
            userRepositoryProvider,
            provideFeedbackContractViewProvider);

    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // A missing dependency fails here with IllegalStateException naming its class, before any
      // provider is built.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Null arguments are refused at the setter by checkNotNull, so build only has to catch a
      // module that was never set.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
