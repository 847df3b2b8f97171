/*
 * Drives the fee confirmation screen: it loads the fare items for one order, passes them to the
 * view, and posts the driver's bill confirmation. setOrderUuid must run before subscribe or
 * confirmBill, because both read the lateinit orderUuid and would throw otherwise. Network calls
 * run on the io scheduler and their results arrive on the main thread. There, the fare result's
 * joinStatus decides whether the view shows payment, closes the page, or only shows the details.
 * The flags mStartPay and mFarePending decide whether a later subscribe fetches the fares again.
 */
package com.ellaria.gechuan.driver.module.fee.confirm

import com.socks.library.KLog
import com.ellaria.gechuan.driver.common.BasePresenter
import com.ellaria.gechuan.driver.data.amap.AMapManager
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository
import com.ellaria.gechuan.driver.data.config.ConfigRepository
import com.ellaria.gechuan.driver.data.order.OrderRepository

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConfirmFeePresenter @Inject constructor(
    val mView: ConfirmFeeContract.View,
    val aMapManager: AMapManager,
    val carpoolRepository: CarpoolRepository,
    val orderRepository: OrderRepository,
    val configRepository: ConfigRepository
) : BasePresenter(),
    ConfirmFeeContract.Presenter {
    private var mStartPay: Boolean = false
    private var mainOrderUuid: String? = null
    private lateinit var orderUuid: String
    private var mFareSubscription: Subscription? = null
    private var mFarePending: Boolean = false

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
        // Fetches on the first subscribe and on every subscribe after startPay, since mStartPay is
        // never reset. It also fetches when an earlier request was cancelled by unsubscribe before
        // finishing, because that leaves mFarePending true.
        if (mFirstSubscribe || mStartPay || mFarePending) {
            mView.showCash(configRepository.getDriverPayConfig().join.isOn)
            mFarePending = true
            mFareSubscription = carpoolRepository.getFareItems(orderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mFarePending = false
                    mView.feeDetails(it)
                    when (it.joinStatus) {

                        520 -> mView.showPayment()

                        600 -> mView.finishCurrentPage()
                    }
                }, { mFarePending = false; KLog.e(it) })
        }
    }


    override fun unsubscribe() {
        super.unsubscribe()
        mFareSubscription?.unsubscribe()
    }

    override fun setOrderUuid(mainOrderUuid: String, orderUuid: String) {
        this.mainOrderUuid = mainOrderUuid
        this.orderUuid = orderUuid
    }

    override fun confirmBill(joinState: Int, highway: Double, baggage: Double, other: Double) {
        // A joinState of 530 maps to status 1, and any other value, for example 520, maps to 2.
        var status = if (joinState == 530) {
            1
        } else {
            2
        }
        carpoolRepository.confirmBill(orderUuid, status, highway, baggage, other)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.changeSuccess(joinState)
            }, {
                KLog.e(it)
            })
    }

    override fun startPay() {
        mStartPay = true
    }
}
