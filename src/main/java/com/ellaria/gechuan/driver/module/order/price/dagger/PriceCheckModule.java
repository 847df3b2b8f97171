/*
 * Holds the PriceCheckContract.View passed at construction and returns that same view, unchanged
 * and possibly null, whenever the graph asks for it.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.module.order.price.PriceCheckContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceCheckModule {
    private PriceCheckContract.View mView;

    public PriceCheckModule(PriceCheckContract.View view) {
        mView = view;
    }

    @Provides
    PriceCheckContract.View provideView() {
        return mView;
    }
}
