/*
 * Fills the fragment's @Inject presenter field. injectMembers takes a value from the provider on
 * every call and writes it straight into the field, which therefore cannot be private. The static
 * helper does the same for callers that hold only a provider.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolQueueDetailFragment_MembersInjector
    implements MembersInjector<CarpoolQueueDetailFragment> {
  private final Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider;

  public CarpoolQueueDetailFragment_MembersInjector(
      Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider) {
    this.mCarpoolQueueDetailPresenterProvider = mCarpoolQueueDetailPresenterProvider;
  }

  public static MembersInjector<CarpoolQueueDetailFragment> create(
      Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider) {
    return new CarpoolQueueDetailFragment_MembersInjector(mCarpoolQueueDetailPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolQueueDetailFragment instance) {
    // A null fragment fails here with a clear message instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCarpoolQueueDetailPresenter = mCarpoolQueueDetailPresenterProvider.get();
  }

  public static void injectMCarpoolQueueDetailPresenter(CarpoolQueueDetailFragment instance,
      Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider) {
    instance.mCarpoolQueueDetailPresenter = mCarpoolQueueDetailPresenterProvider.get();
  }
}
