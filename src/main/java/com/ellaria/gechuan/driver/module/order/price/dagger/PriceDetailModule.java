/*
 * Keeps the PriceDetailContract.View handed to its constructor and supplies exactly that view to
 * the graph through provideView.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceDetailModule {
    private PriceDetailContract.View mView;

    public PriceDetailModule(PriceDetailContract.View view) {
        mView = view;
    }

    @Provides
    PriceDetailContract.View provideView() {
        return mView;
    }
}
