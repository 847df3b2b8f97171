/*
 * Hands the given view to Dagger so that MergerOrderPresenter's constructor can receive it.
 */
package com.ellaria.gechuan.driver.module.merger

import dagger.Module
import dagger.Provides

@Module
class MergerOrderModule(
    private val mView: MergerOrderContract.View
) {

    @Provides
    internal fun provideMergerOrderContractView(): MergerOrderContract.View {
        return mView
    }
}
