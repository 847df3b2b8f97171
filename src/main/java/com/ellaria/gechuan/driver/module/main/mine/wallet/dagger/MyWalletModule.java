/*
 * Keeps the wallet view passed to the constructor and returns that same instance whenever the
 * graph needs the view contract.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {
    private MyWalletContract.View mView;

    public MyWalletModule(MyWalletContract.View view) {
        mView = view;
    }

    @Provides
    MyWalletContract.View provideMyWalletContractView() {
        return mView;
    }
}
