/*
 * Declares the component that injects a WithdrawRecordFragment, drawing on AppComponent for shared
 * objects and on WithdrawRecordModule for the view; DaggerWithdrawRecordComponent implements it.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = WithdrawRecordModule.class)
public interface WithdrawRecordComponent {
    void inject(WithdrawRecordFragment withdrawRecordFragment);
}
