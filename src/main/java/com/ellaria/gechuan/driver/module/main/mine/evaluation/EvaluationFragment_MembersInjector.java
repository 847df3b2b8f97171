/*
 * Fills EvaluationFragment's mPresenter field from a presenter provider. injectMembers rejects a
 * null fragment with a NullPointerException, then assigns a presenter fetched at that moment;
 * injectMPresenter does the same assignment without the null check.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationFragment_MembersInjector
    implements MembersInjector<EvaluationFragment> {
  private final Provider<EvaluationPresenter> mPresenterProvider;

  public EvaluationFragment_MembersInjector(Provider<EvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationFragment> create(
      Provider<EvaluationPresenter> mPresenterProvider) {
    return new EvaluationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter must stay non-private and reachable from this
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EvaluationFragment instance, Provider<EvaluationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
