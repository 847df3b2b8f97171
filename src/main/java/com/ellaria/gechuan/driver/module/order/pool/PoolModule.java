/*
 * Keeps the pool view given at construction and supplies it as PoolContract.View to the presenter.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import dagger.Module;
import dagger.Provides;

@Module
public class PoolModule {
    private PoolContract.View mView;

    public PoolModule(PoolContract.View view) {
        mView = view;
    }

    @Provides
    PoolContract.View providePoolContractView() {
        return mView;
    }
}
