/*
 * Shows an order's fare, lets the driver add highway, baggage and other surcharges, and sends the
 * bill through the presenter. The order ids come from the arguments and are handed to the
 * presenter in onActivityCreated. Results come back through the overridden View methods:
 * feeDetails, showCash, changeSuccess, showPayment and finishCurrentPage. The base fare plus the
 * three surcharges form calculationFare. That total is shown in the confirm button label and
 * charged in the payment sheet. The presenter subscribes in onResume and unsubscribes in onPause.
 */
package com.ellaria.gechuan.driver.module.fee.confirm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.alibaba.fastjson.JSON
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseFragment
import com.ellaria.gechuan.driver.data.entity.FareEntity
import com.ellaria.gechuan.driver.data.entity.WxpayInfo
import com.ellaria.gechuan.driver.module.fee.details.FeeDetailsActivity
import com.ellaria.gechuan.driver.module.pay.AlipayUtils
import com.ellaria.gechuan.driver.module.pay.WxPayUtils
import com.ellaria.gechuan.driver.util.PointFilter
import com.ellaria.gechuan.driver.widget.dialog.PaymentSheet
import com.ellaria.gechuan.utils.PhoneUtils
import com.ellaria.gechuan.utils.SpannableWrap
import com.ellaria.gechuan.view.HeadView

/**
 * ConfirmFeeFragment     确认费用
 */
class ConfirmFeeFragment : BaseFragment(), ConfirmFeeContract.View {

    /**
     * Starts at 510. changeSuccess overwrites it with the status the presenter reports, and the
     * cash button compares it with 520.
     */
    var orderStatus = 510 //订单状态
        private set
    private lateinit var mainOrderUuid: String //主订单ID
    private lateinit var orderUuid: String //派单订单ID
    private lateinit var mPresenter: ConfirmFeeContract.Presenter
    private lateinit var fareEntity: FareEntity

    /**
     * Base fare from the last feeDetails call; the three surcharges below are added to it to give
     * calculationFare.
     */
    private var totalFare = 0.0         //总费用
    private var mHighway = 0.0          //过路费
    private var mBaggage = 0.0          //行李费
    private var mOther = 0.0            //其他
    /**
     * Amount shown on the confirm button and passed to PaymentSheet as the price; it is recomputed
     * on every surcharge edit.
     */
    private var calculationFare = 0.0   //合计费用

    companion object {
        /**
         * Puts both order ids into the arguments, which onActivityCreated reads back.
         */
        fun newInstance(mainOrderUuid: String, orderUuid: String): ConfirmFeeFragment {
            val args = Bundle()
            args.putString("mainOrderUuid", mainOrderUuid)
            args.putString("orderUuid", orderUuid)
            val fragment = ConfirmFeeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_confirm_fee, container, false)
        ButterKnife.bind(this, mView)
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            orderStatus = it.getInt("orderStatus")
            mainOrderUuid = it.getString("mainOrderUuid")!!
            orderUuid = it.getString("orderUuid")!!

            // mPresenter is lateinit, so setPresenter must have run before this point; this call
            // also comes before onResume subscribes.
            mPresenter.setOrderUuid(mainOrderUuid, orderUuid)

            val headView: HeadView = requireView().findViewById(R.id.head)
            val headView1: HeadView = requireView().findViewById(R.id.head)
            // The back button stays hidden until changeSuccess shows it again.
            headView1.setLeftVisibility(false)
            headView.rightTextView.setOnClickListener {
                PhoneUtils.callPhones(headView.context, headView.resources.getString(R.string.contact_phone))
            }
        }
        requireView().findViewById<EditText>(R.id.etHighway).filters = arrayOf(PointFilter(1, 10000))
        requireView().findViewById<EditText>(R.id.etBaggage).filters = arrayOf(PointFilter(1, 10000))
        requireView().findViewById<EditText>(R.id.etOther).filters = arrayOf(PointFilter(1, 10000))
        // Clicking a surcharge field highlights its row through resetFocus; indexes 1, 2 and 3
        // match the highway, baggage and other rows.
        requireView().findViewById<EditText>(R.id.etHighway).setOnClickListener { resetFocus(1) }
        requireView().findViewById<EditText>(R.id.etBaggage).setOnClickListener { resetFocus(2) }
        requireView().findViewById<EditText>(R.id.etOther).setOnClickListener { resetFocus(3) }
        requireView().findViewById<TextView>(R.id.tvDetail).setOnClickListener {
            FeeDetailsActivity.start(context!!, fareEntity)
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Confirms the bill with status 530 and the surcharges as they stand now.
            mPresenter.confirmBill(
                530,
                mHighway,
                mBaggage,
                mOther
            )
        }
        requireView().findViewById<TextView>(R.id.tvCash).setOnClickListener {
            // At 520 the sheet opens at once. Otherwise confirmBill(520, ...) is sent, and a 520
            // reported back to changeSuccess opens the sheet.
            if (orderStatus == 520) {
                showPayment()
            } else {
                mPresenter.confirmBill(520, mHighway, mBaggage, mOther)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun setPresenter(presenter: ConfirmFeeContract.Presenter) {
        this.mPresenter = presenter
    }

    /**
     * Stores the fare that the detail link passes to FeeDetailsActivity, shows that link, and
     * resets both totalFare and calculationFare to the base fare.
     */
    override fun feeDetails(fareEntity: FareEntity) {
        this.fareEntity = fareEntity
        requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.VISIBLE
        totalFee(fareEntity.totalFare)
    }

    private fun totalFee(totalFare: Double) {
        this.totalFare = totalFare
        calculationFare = totalFare
        // The fare is not formatted here, so 50.0 shows as "50.0", while surcharge edits show two
        // decimals.
        requireView().findViewById<TextView>(R.id.tvPrice).text = totalFare.toString()
        confirmText(totalFare.toString())
    }

    private fun confirmText(totalFare: String) {
        SpannableWrap.setText("确认费用").append(totalFare)
            .textColor(Color.parseColor("#F99359")).append("元").textColor(Color.parseColor("#F99359"))
            .append("，并发送乘客").textColor(Color.parseColor("#171720"))
            .into(requireView().findViewById<TextView>(R.id.tvConfirm))
    }

    override fun showPayment() {
        PaymentSheet(context!!).setPrice(calculationFare).setOrderUuid(orderUuid)
            .setOnPayListener(object : PaymentSheet.OnPayListener {
                override fun paySuccess(type: Int, data: String?) {
                    // 1 is WeChat with JSON order data, 2 is Alipay with a raw order string, and 3
                    // closes the page without launching an app; any other type does nothing.
                    when (type) {
                        1 -> {
                            val wxPayInfo = JSON.parseObject(data, WxpayInfo::class.java)
                            startWeChat(wxPayInfo)
                        }
                        2 -> {
                            startAliPay(data!!)
                        }
                        3 -> {
                            finishCurrentPage()
                        }
                    }
                }

                override fun payFailed(message: String) {
                    toast(message)
                }
            }).show()
    }

    /**
     * 支付宝支付
     */
    private fun startAliPay(payInfo: String) {
        // startPay runs right after pay() returns.
        AlipayUtils.getInstance(mView.context).pay(payInfo)
        mPresenter.startPay()
    }

    /**
     * 微信支付
     */
    private fun startWeChat(weChatPayInfo: WxpayInfo) {
        WxPayUtils.getInstance(mView.context).pay(weChatPayInfo)
        mPresenter.startPay()
    }

    override fun showCash(on: Boolean) {
        if (on) {
            requireView().findViewById<TextView>(R.id.tvCash).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvCash).visibility = View.GONE
        }
    }

    /**
     * Records the new status and shows the back button again. A 520 disables the confirm button,
     * opens payment and greys its label; any other status closes the screen.
     */
    override fun changeSuccess(joinState: Int) {
        orderStatus = joinState
        requireView().findViewById<HeadView>(R.id.head).setLeftVisibility(true)
        if (joinState == 520) {
            requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled = false
            showPayment()
            requireView().findViewById<TextView>(R.id.tvConfirm).setTextColor(Color.parseColor("#8c8c8c"))
            SpannableWrap.setText("确认费用").append(totalFare.toString())
                .textColor(Color.parseColor("#8c8c8c")).append("元").textColor(Color.parseColor("#8c8c8c"))
                .append("，并发送乘客").textColor(Color.parseColor("#8c8c8c"))
                .into(requireView().findViewById<TextView>(R.id.tvConfirm))
        } else {
            finishCurrentPage()
        }
    }

    override fun finishCurrentPage() {
        activity?.finish()
    }

    /** 输入附加费用后重新计算合计费用 */
    fun onTextChanged(s: CharSequence, start: Int, end: Int, count: Int) {
        // The focused view decides which surcharge the text belongs to, so this must be called
        // while one of the three fields has focus; a null activity or focus throws.
        when (activity!!.currentFocus!!.id) {
            R.id.etHighway -> {
                mHighway = s.toString().trim { it <= ' ' }.let { if(it.isNotEmpty()) it.toDouble() else 0.0 }
                calculationFare = totalFare + mHighway + mBaggage + mOther
                confirmText(String.format("%.2f", calculationFare))
            }
            R.id.etBaggage -> {
                mBaggage= s.toString().trim { it <= ' ' }.let { if(it.isNotEmpty()) it.toDouble() else 0.0 }
                calculationFare = totalFare + mHighway + mBaggage + mOther
                confirmText(String.format("%.2f", calculationFare))
            }
            R.id.etOther -> {
                mOther = s.toString().trim { it <= ' ' }.let { if(it.isNotEmpty()) it.toDouble() else 0.0 }
                calculationFare = totalFare + mHighway + mBaggage + mOther
                confirmText(String.format("%.2f", calculationFare))
            }
        }
    }

    /** 重置输入框 */
    private fun resetFocus(index: Int) {
        // Exactly one row is selected for an index from 1 to 3; any other index clears all three.
        requireView().findViewById<LinearLayout>(R.id.llHighway).isSelected = 1 == index
        requireView().findViewById<LinearLayout>(R.id.llBaggage).isSelected = 2 == index
        requireView().findViewById<LinearLayout>(R.id.llOther).isSelected = 3 == index
    }
}
