/*
 * Keeps the PriceInputContract.View given at construction and provides that same instance whenever
 * the graph requests the view.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceInputModule {
    private PriceInputContract.View mView;

    public PriceInputModule(PriceInputContract.View view) {
        mView = view;
    }

    @Provides
    PriceInputContract.View provideView() {
        return mView;
    }
}
