/*
 * Holds the view passed in at construction and supplies it to the injection graph as the
 * PwdModifyContract.View.
 */
package com.ellaria.gechuan.driver.module.account.modify.dagger;

import com.ellaria.gechuan.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PwdModifyModule {

  private PwdModifyContract.View mView;

  public PwdModifyModule(PwdModifyContract.View view) {
    this.mView = view;
  }

  /**
   * Returns the stored view unchanged; a null view given to the constructor makes the provider
   * factory throw.
   */
  @Provides
  PwdModifyContract.View providePwdModifyContractView() {
    return mView;
  }
}
