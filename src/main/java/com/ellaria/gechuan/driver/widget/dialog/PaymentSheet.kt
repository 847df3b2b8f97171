/*
 * Shows a bottom sheet that lists the payment channels allowed for the current driver type, and
 * charges the order through whichever channel the user taps. The init block injects the
 * repositories and then reads the pay config to fill the adapter. A row click creates a Payment
 * helper, which calls the matching repository method off the main thread and reports back on the
 * main thread. Callers chain setPrice, setOrderUuid and setOnPayListener, and the order UUID must
 * be set before any row is tapped. On success the listener is told and the sheet closes; on
 * failure the sheet stays open.
 */
package com.ellaria.gechuan.driver.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.socks.library.KLog
import com.ellaria.gechuan.adapter.OnClickListener
import com.ellaria.gechuan.adapter.SuperAdapter
import com.ellaria.gechuan.adapter.internal.SuperViewHolder
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.AppConfig
import com.ellaria.gechuan.driver.common.Application
import com.ellaria.gechuan.driver.data.config.ConfigRepository
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity
import com.ellaria.gechuan.driver.data.order.OrderRepository
import com.ellaria.gechuan.network.RequestError
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaymentSheet(context: Context) : BottomSheetDialog(context) {

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    private lateinit var orderUuid: String
    private var mOnPayListener: OnPayListener? = null
    /**
     * Declared above init so the adapter already exists when setPayment fills it there, because
     * property initializers and init blocks run in source order.
     */
    private val mAdapter = PaymentAdapter(context)

    init {
        val content = LayoutInflater.from(context).inflate(R.layout.sheet_payment, null)
        setContentView(content)

        // With the empty onBackPressed, this leaves the close icon and a successful payment as the
        // only ways this sheet dismisses itself.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Injection has to come before setPayment below, because reading the lateinit
        // configRepository before it is assigned throws.
        Application.getAppComponent().inject(this)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = mAdapter

        content.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        setPayment(configRepository.driverPayConfig)

        // Each click builds a new inner Payment, which reads orderUuid and the listener from this
        // sheet when the request is made. A channel outside 1 to 3 does nothing, though setPayment
        // never adds one.
        mAdapter.setOnItemClickListener(object : OnClickListener<PaymentData> {
            override fun onClick(position: Int, view: View?, item: PaymentData) {
                when (item.channel) {
                    1 -> {
                        Payment().getWechat(item.channel)
                    }
                    2 -> {
                        Payment().getAlipay(item.channel)
                    }
                    3 -> {
                        Payment().getBalance(item.channel)
                    }
                }
            }
        })
    }

    /**
     * Picks the channel list for the driver type and turns each known code into a row, keeping the
     * config order. For example, channels [3, 1] give a balance row and then a WeChat row. An
     * unknown driver type gives an empty list and no rows, and a repeated code adds a repeated
     * row.
     */
    private fun setPayment(bean: ConfigValueEntity.DriverPayBean) {
        // driver type: 1 taxi, 2 special, 3 carpool, 4 express
        val channels = when (AppConfig.getDriverType()) {
            1 -> bean.taxi.channel
            2 -> bean.special.channel
            3 -> bean.join.channel
            4 -> bean.express.channel
            else -> ArrayList<Int>()
        }

        for (channel in channels) {
            val data: PaymentData? = when (channel) {
                1 -> PaymentData(channel, R.drawable.ic_wechat_pay, "微信支付")
                2 -> PaymentData(channel, R.drawable.ic_alipay, "支付宝支付")
                3 -> PaymentData(channel, R.drawable.ic_balance_pay, "余额支付")
                else -> null
            }
            if (data != null) {
                mAdapter.add(data)
            }
        }
    }

    fun setPrice(price: Double): PaymentSheet {
        val view = findViewById<TextView>(R.id.tvPrice)!!
        // Uses Double's default text, so 10.0 shows as "10.0" and 12.5 as "12.5", with no currency
        // formatting.
        view.text = price.toString()
        return this
    }

    fun setOrderUuid(orderUuid: String): PaymentSheet {
        this.orderUuid = orderUuid
        return this
    }

    fun setOnPayListener(onPayListener: OnPayListener): PaymentSheet {
        this.mOnPayListener = onPayListener
        return this
    }

    /**
     * Left empty so the back key cannot close the sheet.
     */
    override fun onBackPressed() {

    }

    inner class PaymentAdapter(context: Context) : SuperAdapter<PaymentData>(context, ArrayList(), R.layout.item_payment) {
        override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: PaymentData) {
            holder.setImageResource(R.id.ivIcon, item.icon)
            holder.setText(R.id.tvName, item.name)
        }
    }

    data class PaymentData(var channel: Int, var icon: Int, var name: String)

    interface OnPayListener {
        fun paySuccess(type: Int, data: String?)

        fun payFailed(message: String)
    }

    /**
     * All three methods share one flow. The request runs on the IO scheduler and callbacks run on
     * the main thread. On success, paySuccess gets the channel code and a payload, then the sheet
     * closes; errors are logged.
     */
    inner class Payment {
        fun getWechat(channel: Int) {
            orderRepository.payByWechat(orderUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only this channel serializes the result with fastjson; the other two
                        // pass their result on as is.
                        mOnPayListener?.paySuccess(channel, JSON.toJSONString(it))
                        dismiss()
                    }, {
                        KLog.e(it)
                        // Errors other than RequestError are only logged, so the listener never
                        // hears about them.
                        if (it is RequestError) {
                            mOnPayListener?.payFailed(it.message!!)
                        }
                    })
        }

        fun getAlipay(channel: Int) {
            orderRepository.payByAlipay(orderUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mOnPayListener?.paySuccess(channel, it)
                        dismiss()
                    }, {
                        KLog.e(it)
                        if (it is RequestError) {
                            mOnPayListener?.payFailed(it.message!!)
                        }
                    })
        }

        fun getBalance(channel: Int) {
            orderRepository.payByBalance(orderUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mOnPayListener?.paySuccess(channel, it)
                        dismiss()
                    }, {
                        KLog.e(it)
                        if (it is RequestError) {
                            mOnPayListener?.payFailed(it.message!!)
                        }
                    })
        }
    }
}
