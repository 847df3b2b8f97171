/*
 * Declares the component that injects a WithdrawFragment, taking SP and UserRepository from
 * AppComponent and the view from WithdrawModule, under the FragmentScrop annotation;
 * DaggerWithdrawComponent implements it.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawFragment;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {
    AppComponent.class
  },
  modules = {
    WithdrawModule.class
  }
)
public interface WithdrawComponent {
  void inject(WithdrawFragment mFragment);
}
