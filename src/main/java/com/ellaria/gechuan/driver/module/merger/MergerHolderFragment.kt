/*
 * Shows a single order out of a merged group of orders as a popup page. newInstance stores the
 * CarpoolOrderVO in the arguments under "holder". onCreateView inflates the layout, binds the
 * fields and hides llPanel. onViewCreated shows the count badge, makes the close button finish the
 * host activity, and passes the stored VO to setOrderInfo. setOrderInfo fills the texts, tags and
 * images and then calls setServicePriceAndComment, while orderInvalid replaces the popup with a
 * failure panel. Every view is found through requireView or bound fields, so these methods work
 * only once the view has been created.
 */
package com.ellaria.gechuan.driver.module.merger

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseFragment
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO
import com.ellaria.gechuan.driver.widget.CircleTextView
import com.ellaria.gechuan.utils.DateUtil
import com.ellaria.gechuan.utils.GlideUtils
import com.ellaria.gechuan.utils.SpannableWrap

class MergerHolderFragment : BaseFragment() {

    // 详情
    @BindView(R.id.llPanel)
    lateinit var llPanel: LinearLayout

    // 其他标签
    @BindView(R.id.tv_tag_others)
    lateinit var mTvTagOthers: TextView

    // 服务费+备注（服务费）
    @BindView(R.id.tv_tag_price)
    lateinit var mTvTagPrice: TextView

    // 订单备注（文字）
    @BindView(R.id.tv_message)
    lateinit var mTvMessage: TextView

    // 起点地址
    @BindView(R.id.tv_start)
    lateinit var mTvStart: TextView

    // 起点详细地址
    @BindView(R.id.tv_start_detail)
    lateinit var mTvStartDetail: TextView

    // 终点地址
    @BindView(R.id.tv_end)
    lateinit var mTvEnd: TextView

    // 终点详细地址
    @BindView(R.id.tv_end_detail)
    lateinit var mTvEndDetail: TextView

    // 订单描述
    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView

    // 预计里程
    @BindView(R.id.tv_mile)
    lateinit var mTvMile: TextView

    // 座位数
    @BindView(R.id.tv_seatNum)
    lateinit var mTvSeatNum: TextView


    // 更多详情
    @BindView(R.id.layout_more)
    lateinit var mLayoutMore: LinearLayout

    // 订单类型标签
    @BindView(R.id.iv_popup_title_icon)
    lateinit var mIvTitleIcon: ImageView

    // 货物类型
    @BindView(R.id.tv_tag_type)
    lateinit var mTvTagType: TextView

    // 货物重量
    @BindView(R.id.tv_tag_weight)
    lateinit var mTvTagWeight: TextView

    // 货物体积
    @BindView(R.id.tv_tag_volume)
    lateinit var mTvTagVolume: TextView


    // 货物图片（小）
    @BindView(R.id.iv_goods_small)
    lateinit var mIvGoodsSmall: ImageView

    // 货物图片（大图）
    @BindView(R.id.iv_goods_large)
    lateinit var mIvGoodsLarge: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated with attachToRoot false so the fragment manager can attach it.
        // ButterKnife.bind must run before any lateinit view field is read, or reading one throws
        // UninitializedPropertyAccessException.
        mView = inflater.inflate(R.layout.merge_order_frame, container, false)
        ButterKnife.bind(this, mView!!)
        // Nothing in this class makes llPanel visible again.
        llPanel.visibility = View.GONE
        return mView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 数字标签
        requireView().findViewById<CircleTextView>(R.id.tvCount).visibility = View.VISIBLE

        // The click ends the whole host activity, not only this fragment; when the fragment is
        // detached, activity is null and the click does nothing.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            activity?.finish()
        }
        // setOrderInfo 用 requireView()，须在 onCreateView 返回视图之后调用
        val vo: CarpoolOrderVO = arguments?.getSerializable("holder") as CarpoolOrderVO
        // The cast above is non-null, so a fragment created without a "holder" argument, or
        // without newInstance, fails before this call.
        setOrderInfo(vo)
    }

    fun setOrderInfo(vo: CarpoolOrderVO) {
        // sequenceNumber counts from zero, so sequenceNumber 0 with total 3 shows "1/3".
        requireView().findViewById<CircleTextView>(R.id.tvCount).text =
            "${vo.sequenceNumber + 1}/${vo.total}"

        // A typeModule of 5 takes the parcel branch; null or any other value is shown as a
        // passenger order with a seat count.
        if (vo.typeModule == null || vo.typeModule != 5) {
            // 座位数
            mTvSeatNum.text = vo.setNum
            mTvSeatNum.visibility = View.VISIBLE
            mIvTitleIcon.visibility = View.GONE
        } else {
            mIvTitleIcon.visibility = View.VISIBLE
            // 货物类型
            mTvTagType.text = vo.parcelTypeName
            mTvTagType.visibility = View.VISIBLE
            // 货物重量
            mTvTagWeight.text = vo.parcelWeightName
            mTvTagWeight.visibility = View.VISIBLE
            // When there is a raise price, the plain weight text is replaced by two colours, so a
            // name "10kg" with a raise of 5 reads "10kg+5". Volume is filled the same way in both
            // branches.
            if (vo.parcelRaisePrice > 0) {
                SpannableWrap.setText(vo.parcelWeightName)
                    .textColor(context!!.resources.getColor(R.color.order_popup_text))
                    .append("+" + vo.parcelRaisePrice)
                    .textColor(context!!.resources.getColor(R.color.order_popup_end))
                    .into(mTvTagWeight)
                mTvTagVolume.text = vo.parcelVolumeName
                mTvTagVolume.visibility = View.VISIBLE
            } else {
                // 货物体积
                mTvTagVolume.text = vo.parcelVolumeName
                mTvTagVolume.visibility = View.VISIBLE
            }
            // 货物图片
            GlideUtils.getInstance()
                .with(context).load(vo.parcelPhoto)
                .into(mIvGoodsSmall)
            mIvGoodsSmall.visibility = View.VISIBLE
            GlideUtils.getInstance()
                .with(context).load(vo.parcelPhoto)
                .into(mIvGoodsLarge)
            mTvSeatNum.visibility = View.GONE
        }

        // typeJoin picks the tag family (1, 2 or 4). An orderDemand of 1 picks the plain tag and
        // any other value picks the airport variant; any other typeJoin hides the icon.
        when (vo.typeJoin) {
            1 -> {
                mIvTitleIcon.setBackgroundResource(
                    if (vo.orderDemand == 1) R.drawable.tag_carpool
                    else R.drawable.tag_airport_carpool
                )
                mIvTitleIcon.visibility = View.VISIBLE
            }

            2 -> {
                mIvTitleIcon.setBackgroundResource(
                    if (vo.orderDemand == 1) R.drawable.tag_chartered
                    else R.drawable.tag_airport_chartered
                )
                mIvTitleIcon.visibility = View.VISIBLE
            }

            4 -> {
                mIvTitleIcon.setBackgroundResource(
                    if (vo.orderDemand == 1) R.drawable.tag_towpeople
                    else R.drawable.tag_airport_towpeople
                )
                mIvTitleIcon.visibility = View.VISIBLE
            }

            else -> {
                mIvTitleIcon.visibility = View.GONE
            }
        }

        mTvStart.text = vo.originAddress
        mTvStartDetail.text = vo.originDetailAddress
        // Both markers are set on each call, so calling this again for another order leaves no
        // stale marker from the last one.
        if (vo.isOriginSpecialZone()) {
            requireView().findViewById<CircleTextView>(R.id.tvStartPoint).visibility = View.GONE
            requireView().findViewById<CircleTextView>(R.id.tvStartSpecial).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<CircleTextView>(R.id.tvStartPoint).visibility = View.VISIBLE
            requireView().findViewById<CircleTextView>(R.id.tvStartSpecial).visibility = View.GONE
        }

        // 终点
        mTvEnd.visibility = View.VISIBLE
        // The end views are made visible each time, in case they were hidden before.
        requireView().findViewById<CircleTextView>(R.id.tvEndPoint).visibility = View.VISIBLE
        mTvEndDetail.visibility = View.VISIBLE
        mTvEnd.text = vo.destAddress
        mTvEndDetail.text = vo.destDetailAddress
        if (vo.isDestSpecialZone()) {
            requireView().findViewById<CircleTextView>(R.id.tvEndPoint).visibility = View.GONE
            requireView().findViewById<CircleTextView>(R.id.tvEndSpecial).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CircleTextView>(R.id.tvEndPoint).visibility = View.VISIBLE
            requireView().findViewById<CircleTextView>(R.id.tvEndSpecial).visibility = View.GONE
        }

        var  showMile=false;
        val typeTime = vo.typeTime
        // Mileage is shown only for non-realtime orders with a nonzero plan trip. For example,
        // typeTime 2 with planTrip 12.5 shows it, while typeTime 1 hides it whatever planTrip is.
        if (typeTime != 1 && vo.planTrip.toDouble() != 0.0){
            showMile=true
        }
        //预计里程
        if (showMile) {
            mTvMile.visibility = View.VISIBLE
            mTvMile.text = context?.getString(R.string.estimated_mileage,vo.planTrip)
        }
        else {
            mTvMile.visibility = View.GONE
        }
        //判断是实时单还是预约单
        if (typeTime != 1) {
            val deparTime = vo.deparTime
            val todayOrTomorrow = DateUtil.getTodayOrTomorrow(deparTime)
            val format = context?.getString(R.string.tag_appintment)
            mTvTitle.text = String.format("%s | %s", format, todayOrTomorrow)
        } else {
            // Here context!! throws if the fragment is detached. In the appointment branch,
            // context? only gives a null label that String.format prints as "null".
            val format = context!!.getString(R.string.order_popup_title_realtime)
            mTvTitle.text = String.format(format, vo.distance)
        }

        setServicePriceAndComment(vo)
    }

    private fun setServicePriceAndComment(vo: CarpoolOrderVO) {
        val strTip = vo.strTip
        // An empty or null tip hides the whole "more" layout, which holds the service price tag;
        // the remark is shown or hidden on its own below.
        if (TextUtils.isEmpty(strTip)) {
            mLayoutMore.visibility = View.GONE
        } else {
            mLayoutMore.visibility = View.VISIBLE
            mTvTagPrice.text = context?.getString(R.string.order_popup_service_price, strTip)
        }

        if (TextUtils.isEmpty(vo.remark)) {
            mTvMessage.visibility = View.GONE
        } else {
            mTvMessage.visibility = View.VISIBLE
            mTvMessage.text = vo.remark
        }
    }

    /**
     * Hides the order popup and shows the failure panel with a fixed, disabled title and the given
     * content text. It must be called after the view exists, since requireView throws otherwise.
     */
    fun orderInvalid(content: String) {
        val view = requireView().findViewById<View>(R.id.llPopup)
        view.visibility = View.GONE
        val failView = requireView().findViewById<LinearLayout>(R.id.llFail)
        failView.visibility = View.VISIBLE
        val failTitleView = requireView().findViewById<TextView>(R.id.tvFailTitle)
        failTitleView.isEnabled = false
        failTitleView.text = "订单失效"
        val failContent = requireView().findViewById<TextView>(R.id.tvFail)
        failContent.text = content
    }

    companion object {

        /**
         * The key "holder" must match the one read in onViewCreated; putSerializable needs the VO
         * to be Serializable.
         */
        fun newInstance(vo: CarpoolOrderVO): MergerHolderFragment {
            val args = Bundle()
            args.putSerializable("holder", vo)
            val fragment = MergerHolderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
