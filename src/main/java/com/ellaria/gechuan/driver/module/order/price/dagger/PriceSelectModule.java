/*
 * Stores the PriceSelectContract.View passed to its constructor and returns that same view to the
 * graph from provideView.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.module.order.price.PriceSelectContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceSelectModule {
    private PriceSelectContract.View mView;

    public PriceSelectModule(PriceSelectContract.View view) {
        mView = view;
    }

    @Provides
    PriceSelectContract.View provideView() {
        return mView;
    }
}
