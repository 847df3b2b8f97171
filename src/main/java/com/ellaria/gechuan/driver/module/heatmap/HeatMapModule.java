/*
 * Dagger module that hands the view passed to its constructor to anything needing
 * HeatMapContract.View.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import dagger.Module;
import dagger.Provides;

@Module
public class HeatMapModule {

  private HeatMapContract.View mView;

  public HeatMapModule(HeatMapContract.View view) {
    mView = view;
  }

  @Provides
  HeatMapContract.View providerheatmapContractView() {
    return mView;
  }
}
