/*
 * Declares the injector for WithdrawDetailsFragment, which combines WithdrawDetailsModule with
 * objects exposed by AppComponent; both must be supplied when the component is built.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = AppComponent.class,
  modules = WithdrawDetailsModule.class
)
public interface WithdrawDetailsComponent {

    void inject(WithdrawDetailsFragment withdrawDetailsFragment);
}
