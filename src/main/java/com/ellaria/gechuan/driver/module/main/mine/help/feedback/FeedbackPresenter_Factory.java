/*
 * Creates a new FeedbackPresenter on each get. It reads the current user repository and view from
 * their providers, builds the presenter with them, and runs the members injector on it before
 * returning it. Nothing is cached, so two get calls return two presenters, and create is the
 * static way to build the factory from its three inputs.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Runs after construction, to fill any injected fields the presenter may have.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedbackContract.View> viewProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
