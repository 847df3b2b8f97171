/*
 * Supplies the view passed in by AddressActivity so Dagger can construct AddressPresenter with it.
 */
package com.ellaria.gechuan.driver.module.address

import dagger.Module
import dagger.Provides

@Module
class AddressModule(private val mView:AddressContract.View){
    @Provides
    internal fun provideAddressContractView(): AddressContract.View {
        return mView
    }
}
