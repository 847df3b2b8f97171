/*
 * Holds the view given at construction and hands it out as WithdrawRecordContract.View. The
 * constructor accepts null, but the factory that calls the provider method then throws
 * NullPointerException.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawRecordModule {

    private WithdrawRecordContract.View mView;

    public WithdrawRecordModule(WithdrawRecordContract.View withdrawRecordView) {
        mView = withdrawRecordView;
    }

    @Provides
    WithdrawRecordContract.View provideWithdrawRecordContractView() {
        return mView;
    }
}
