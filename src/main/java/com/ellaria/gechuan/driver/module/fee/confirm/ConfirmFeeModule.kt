/*
 * Dagger module that provides the view passed into its constructor as ConfirmFeeContract.View.
 */
package com.ellaria.gechuan.driver.module.fee.confirm

import dagger.Module
import dagger.Provides

@Module
class ConfirmFeeModule(private val mView: ConfirmFeeContract.View) {
    @Provides
    internal fun provideConfirmationBillContractView(): ConfirmFeeContract.View {
        return mView
    }
}
