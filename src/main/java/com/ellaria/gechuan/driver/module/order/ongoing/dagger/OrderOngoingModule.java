/*
 * Returns the view given to its constructor from provideView, so the component injects exactly the
 * view the module was built with.
 */
package com.ellaria.gechuan.driver.module.order.ongoing.dagger;

import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderOngoingModule {
    private OrderOngoingContract.View mView;

    public OrderOngoingModule(OrderOngoingContract.View view) {
        mView = view;
    }

    @Provides
    OrderOngoingContract.View provideView() {
        return mView;
    }
}
