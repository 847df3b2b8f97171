/*
 * Keeps the bill view passed to the constructor and returns that same instance whenever the graph
 * asks for the view contract.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillModule {
    private BillContract.View mView;

    public BillModule(BillContract.View view) {
        mView = view;
    }

    @Provides
    BillContract.View provideBillContractView() {
        return mView;
    }

}
