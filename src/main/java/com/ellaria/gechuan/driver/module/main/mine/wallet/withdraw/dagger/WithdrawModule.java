/*
 * Holds the view given by its creator and hands it out as WithdrawContract.View, so the presenter
 * gets the screen it reports to.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {
    private WithdrawContract.View mView;

    public WithdrawModule(WithdrawContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored reference unchanged; a null one is rejected later by the module's
     * factory.
     */
    @Provides
    WithdrawContract.View provideWithdrawalContractView() {
        return mView;
    }
}
