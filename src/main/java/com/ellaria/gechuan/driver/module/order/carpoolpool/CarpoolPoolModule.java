/*
 * Supplies the fragment passed to the constructor as the CarpoolPoolContract.View that the
 * presenter's constructor needs.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import dagger.Provides;

@dagger.Module
public class CarpoolPoolModule {

    private CarpoolPoolContract.View mView;

    public CarpoolPoolModule(CarpoolPoolContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolPoolContract.View providePoolContractView(){
        return mView;
    }
}
