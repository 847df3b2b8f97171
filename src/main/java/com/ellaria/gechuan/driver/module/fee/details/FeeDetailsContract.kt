/*
 * Pairs the fee details presenter and view; the view only adds a setter that receives its
 * presenter.
 */
package com.ellaria.gechuan.driver.module.fee.details

import com.ellaria.gechuan.driver.common.i.IBasePresenter
import com.ellaria.gechuan.driver.common.i.IBaseView

interface FeeDetailsContract {
    interface Presenter : IBasePresenter

    interface View : IBaseView<Presenter> {
        fun setPresenter(presenter: Presenter)
    }
}
