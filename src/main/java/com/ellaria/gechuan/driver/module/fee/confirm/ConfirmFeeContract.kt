/*
 * Pairs a view and a presenter for confirming an order's fee. The presenter takes the order ids,
 * confirms the bill with highway, baggage and other amounts plus a join state, and starts payment.
 * The view shows fee details, cash and payment screens, and reports success or closes the page.
 */
package com.ellaria.gechuan.driver.module.fee.confirm

import com.ellaria.gechuan.driver.common.i.IBasePresenter
import com.ellaria.gechuan.driver.common.i.IBaseView
import com.ellaria.gechuan.driver.data.entity.FareEntity

interface ConfirmFeeContract {

    interface View : IBaseView<Presenter> {

        fun showCash(on: Boolean)

        fun feeDetails(fareEntity: FareEntity)

        fun showPayment()

        fun finishCurrentPage()

        fun changeSuccess(joinState: Int)

        fun setPresenter(presenter: Presenter)
    }

    interface Presenter : IBasePresenter {

        fun setOrderUuid(mainOrderUuid: String, orderUuid: String)

        fun confirmBill(joinState: Int, highway: Double, baggage: Double, other: Double)

        fun startPay()
    }
}
