/*
 * Declares the view and presenter pair for the merged order screen: the presenter loads orders for
 * an array of ids, and the view shows them and marks single orders invalid.
 */
package com.ellaria.gechuan.driver.module.merger

import com.ellaria.gechuan.driver.common.i.IBasePresenter
import com.ellaria.gechuan.driver.common.i.IBaseView
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity

interface MergerOrderContract {

    interface View : IBaseView<Presenter> {
        fun setOrderList(orderList: List<CarpoolOrderEntity>)
        /**
         * index is the position of the order's id in the array last passed to getOrderList, which
         * is also its page position.
         */
        fun orderInvalid(content: String, index: Int)
        fun setPresenter(presenter: Presenter)
    }

    interface Presenter : IBasePresenter {
        fun getOrderList(arrayOrder: Array<String>)
    }
}
