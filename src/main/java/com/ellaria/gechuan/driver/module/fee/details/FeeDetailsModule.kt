/*
 * Supplies the view given at construction wherever Dagger is asked for FeeDetailsContract.View.
 */
package com.ellaria.gechuan.driver.module.fee.details

import dagger.Module
import dagger.Provides

@Module
class FeeDetailsModule constructor(private val mView: FeeDetailsContract.View) {

    @Provides
    internal fun provideFeeDetailsContractView(): FeeDetailsContract.View {
        return mView
    }
}
