/*
 * Loads the orders for an id array from CarpoolRepository on an IO thread and delivers them to the
 * view on the main thread. It also listens on EventBus for pushes that invalidate one of those
 * orders. subscribe and unsubscribe follow the fragment's onResume and onPause. An unfinished load
 * is cancelled on pause and marked pending, and the next subscribe restarts it with the stored
 * array. The constructor registers the presenter with its view.
 */
package com.ellaria.gechuan.driver.module.merger

import androidx.fragment.app.Fragment

import com.socks.library.KLog
import com.ellaria.gechuan.driver.common.BasePresenter
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository
import com.ellaria.gechuan.driver.event.OrderEvent
import com.ellaria.gechuan.driver.socket.SocketPushContent
import com.ellaria.gechuan.driver.util.SpeechUtil

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MergerOrderPresenter @Inject constructor(
    val mView: MergerOrderContract.View,
    val carpoolRepository: CarpoolRepository
) : BasePresenter(), MergerOrderContract.Presenter {

    private lateinit var arrayOrder: Array<String>
    private var orderListSubscription: Subscription? = null
    /**
     * True only when unsubscribe cancelled a load that had not yet finished.
     */
    private var orderListPending = false

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        if (orderListPending) {
            orderListPending = false
            getOrderList(arrayOrder)
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        // A load that has already finished is not repeated on resume.
        orderListSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                orderListPending = true
            }
        }
    }

    override fun getOrderList(arrayOrder: Array<String>) {
        // Kept so that a load can be restarted and so that push events can map an orderUuid to a
        // page index.
        this.arrayOrder = arrayOrder
        // Cancels any earlier load, so that only the latest result reaches the view.
        orderListSubscription?.unsubscribe()
        orderListSubscription = carpoolRepository.getOrderList(arrayOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mView.setOrderList(it)
                },
                { e ->
                    KLog.e(e)
                })
    }

    /**
     * Handles only types 1013, 2002, 3004 and 3006, and ignores events with no obj1 or whose
     * orderUuid is not in the array. For example, with the array ["a","b"], an event for "b" marks
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(event: OrderEvent) {
        when (event.type) {
            1013,
            2002,
            3004,
            3006 -> {
                val pushContent = event.obj1 ?: return
                val content: SocketPushContent = pushContent as SocketPushContent
                val index = arrayOrder.indexOf(content.data.orderUuid)
                if (index == -1) return
                val orderInvalid = content.data.content
                orderInvalid(orderInvalid, index)
            }
        }
    }

    private fun orderInvalid(content: String, index: Int) {
        // Assumes the view is a Fragment and uses its context for the spoken message.
        SpeechUtil.speech((mView as Fragment).context, content)
        mView.orderInvalid(content, index)
    }
}
