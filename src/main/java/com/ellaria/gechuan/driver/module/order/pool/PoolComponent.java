/*
 * Injection entry point for PoolFragment, combining PoolModule with objects exposed by
 * AppComponent; DaggerPoolComponent implements it.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = AppComponent.class,
  modules = {PoolModule.class}
)
public interface PoolComponent {
  void inject(PoolFragment poolFragment);
}
