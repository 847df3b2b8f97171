/*
 * Presenter with no logic of its own: on construction it registers itself with the injected view
 * through setPresenter.
 */
package com.ellaria.gechuan.driver.module.fee.details

import com.ellaria.gechuan.driver.common.BasePresenter

import javax.inject.Inject

/**
 * 费用明细：明细由上一页随 Intent 带来，页面自行展示，这里只把自己交给页面
 */
class FeeDetailsPresenter @Inject constructor(
    val mView: FeeDetailsContract.View
) : BasePresenter(), FeeDetailsContract.Presenter {

    init {
        mView.setPresenter(this)
    }
}
