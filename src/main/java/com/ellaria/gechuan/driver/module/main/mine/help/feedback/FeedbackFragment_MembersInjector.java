/*
 * Sets FeedbackFragment's mPresenter from a FeedbackPresenter provider, calling get() once per
 * injection. injectMembers throws NullPointerException when handed a null fragment. The static
 * injectMPresenter performs the same assignment for a given provider and skips that check.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FeedbackFragment instance, Provider<FeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
