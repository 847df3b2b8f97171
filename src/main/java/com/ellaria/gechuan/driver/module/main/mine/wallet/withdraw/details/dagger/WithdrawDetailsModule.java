/*
 * Holds the screen's view so Dagger can hand it to the presenter as its
 * WithdrawDetailsContract.View.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;

import dagger.Provides;

/**
 * Dagger module supplying the View dependency.
 */
@dagger.Module
public class WithdrawDetailsModule {

    private WithdrawDetailsContract.View mView;

    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawDetailsContract.View provideWithdrawDetailsContractView() {
        // Returns the constructor argument unchanged; a null view makes the factory's get() throw.
        return mView;
    }
}
