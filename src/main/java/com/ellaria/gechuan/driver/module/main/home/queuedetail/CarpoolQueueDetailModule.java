/*
 * Carries the fragment, passed in as its contract View, into the graph so the presenter's
 * constructor can receive it.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolQueueDetailModule {

  private CarpoolQueueDetailContract.View mView;

  public CarpoolQueueDetailModule(CarpoolQueueDetailContract.View view) {
    mView = view;
  }

  @Provides CarpoolQueueDetailContract.View provideQueueDetailContractView() {
    return mView;
  }
}
