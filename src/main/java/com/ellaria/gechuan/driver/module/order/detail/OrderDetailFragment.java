/*
 * Shows one order's details to the driver and turns presenter callbacks into screen updates,
 * dialogs and navigation. onCreateView binds the views and hands the order UUID and refresh flag
 * from the arguments to the injected presenter, which then calls back through contract methods
 * such as setOrderInfo, showTotalFare and the dialog methods. setOrderInfo maps mainStatus and
 * subStatus to a status label, the begin and continue buttons, a set of up to four action tags and
 * MapEvent posts on EventBus. Each tag view stores an int code, and a tap on it is routed through
 * dealWithTag to help, complaint, cancel, hurry-payment or cash flows. Status dialogs share a
 * single field, and the previous dialog is dismissed before a new one is stored.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelActivity;
import com.ellaria.gechuan.driver.module.order.complain.OrderComplainActivity;
import com.ellaria.gechuan.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import com.ellaria.gechuan.driver.module.order.detail.dagger.OrderDetailModule;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingActivity;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceInputActivity;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.driver.widget.dialog.PrivateNumberDialog;
import com.ellaria.gechuan.utils.GlideUtils;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    @BindView(R.id.head_view) HeadView mHeadView;

    @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
    @BindView(R.id.tv_info) TextView mTvInfo;
    @BindView(R.id.tv_type) TextView mTvType;
    @BindView(R.id.tv_status) TextView mTvStatus;

    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_start) TextView mTvStart;
    @BindView(R.id.tv_end) TextView mTvEnd;
    @BindView(R.id.layout_detail) LinearLayout mLayoutDetail;
    @BindView(R.id.tv_more) TextView mTvMore;
    @BindView(R.id.tv_order_no) TextView mTvOrderNo;

    @BindView(R.id.tv_continue) TextView mTvContinue;
    @BindView(R.id.tv_begin) TextView mTvBegin;

    @BindView(R.id.ll_price) LinearLayout mLlPrice;
    @BindView(R.id.tv_price) TextView mTvPrice;

    @BindView(R.id.tvTag1) TextView mTvTag1;
    @BindView(R.id.tvTag2) TextView mTvTag2;
    @BindView(R.id.tvTag3) TextView mTvTag3;
    @BindView(R.id.tvTag4) TextView mTvTag4;

    @BindView(R.id.divider1) View mDivider1;
    @BindView(R.id.divider2) View mDivider2;
    @BindView(R.id.divider3) View mDivider3;

    /**
     * Filled in onAttach by the component's inject call; Android runs onAttach before
     * onCreateView, so every lifecycle method below can use it.
     */
    @Inject OrderDetailPresenter mPresenter;

    /**
     * Holds the latest pay, cancel or reassignment dialog; closeDialog can only reach dialogs
     * stored here, not the begin-confirm or error dialogs.
     */
    private CustomizeDialog mCustomizeDialog;
    /**
     * Kept apart from mCustomizeDialog, so opening the customer-service dialog never dismisses a
     * status dialog.
     */
    private CustomizeDialog mContactDialog;

    /**
     * Last fare given to showTotalFare and passed to OrderPayActivity from the cash confirmation;
     * it stays 0 if no fare was shown.
     */
    private double mTotalFare;
    /**
     * Tag codes that showTvTag stores on the tag views and dealWithTag matches by number, so
     * changing a value here means changing the matching case there.
     */
    private final int HELP = 1;
    private final int COMPLAIN = 2;
    private final int CANCEL = 3;
    private final int REMIND = 4;
    private final int CASH = 5;
    /**
     * Cash-payment switch for the current driver type, set in paySwitch; the cash confirmation
     * reads it only for taxi drivers.
     */
    private boolean isOpen = false;

    /**
     * These argument keys must match the ones read in onCreateView; a fragment built without this
     * factory has no arguments and fails there.
     */
    public static OrderDetailFragment newInstance(String orderNo, boolean isRefresh) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderNo);
        bundle.putBoolean("REFRESH", isRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, mView);

        // Gives each tag view an Integer 0 before any order arrives, so the (int) cast in onClick
        // works and an early tap falls to the default case of dealWithTag.
        initTag();

        // The presenter is created before it receives the UUID and the optional refresh flag, and
        // register here is paired with unregister in onDestroyView.
        mPresenter.onCreate();
        mPresenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        if (getArguments().getBoolean("REFRESH", false)) {
            mPresenter.setOrderRefresh();
        }

        register();

        // The head view's right-hand text opens the customer-service call dialog.
        mHeadView.getRightTextView().setOnClickListener(v -> contactCustom());

        return mView;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrderDetailComponent.builder()
                .appComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so presenter subscriptions exist only while the
        // fragment is resumed.
        mPresenter.subscribe();
    }

    @Override public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Tears down in the reverse of onCreateView: presenter first, then the registration made
        // there.
        mPresenter.onDestroy();
        unregister();
    }

    @OnClick({ R.id.iv_phone, R.id.tv_price, R.id.tv_begin, R.id.tv_continue, R.id.tv_price_detail,
            R.id.tvTag1, R.id.tvTag2, R.id.tvTag3, R.id.tvTag4 }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // On the first tap for a privacy-number order, the call happens only when the
                // dialog is confirmed; changeFirst runs as soon as the dialog shows, so later taps
                // call directly even if it was dismissed.
                if (mPresenter.isFirst() && mPresenter.isPrivacyNumber()) {
                    new PrivateNumberDialog(getContext()).builder()
                            .setOnConfirmListener(dialog -> mPresenter.callPassenger())
                            .show();
                    mPresenter.changeFirst();
                }else{
                    mPresenter.callPassenger();
                }
                break;
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                // The same text view can mean help, cancel or cash depending on the Integer that
                // initTag or showTvTag last stored on it.
                dealWithTag((int) view.getTag());
                break;
            case R.id.tv_begin: //出发
                showBeginConfirm();
                break;
            case R.id.tv_continue: //继续行程
                SpeechUtil.speech(getActivity(), "继续行程");
                // Unlike orderBeginSuccess, this opens the ongoing-trip screen without finishing
                // the host activity.
                OrderOngoingActivity.start(getContext(), mPresenter.getOrderUuid());
                break;
            case R.id.tv_price:
            case R.id.tv_price_detail:
                PriceDetailActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mPresenter.getOrderCostEntity());
                break;
            default:
                break;
        }
    }

    /**
     * 订单详情
     */
    @Override public void setOrderInfo(OrderVO vo) {
        // The avatar loads only when a face URL exists; otherwise the view keeps its current
        // image.
        if(vo.passenger != null && !TextUtils.isEmpty(vo.passenger.face)){
            GlideUtils.getInstance().with(getContext()).load(vo.passenger.face).into(mIvAvatar);
        }

        int typeResId = OrderSummaryVO.tripType(vo.typeTrip, vo.typeTime);
        if(typeResId == 0) {
            mTvType.setVisibility(View.GONE);
        }else{
            mTvType.setText(typeResId);
            mTvType.setVisibility(View.VISIBLE);
        }
        // The label is "尾号" plus the phone tail. The actual passenger mobile takes priority over
        // the account phone when it is set, and an empty tail gives an empty label.
        String passenger = "";
        if(!TextUtils.isEmpty(vo.actualPasMob)){
            passenger = TextUtils.isEmpty(vo.getActualPasMobEnd()) ? "" : "尾号" + vo.getActualPasMobEnd();
        }else{
            passenger = TextUtils.isEmpty(vo.getPassengerPhoneEnd()) ? "" : "尾号" + vo.getPassengerPhoneEnd();
        }

        mTvInfo.setText(passenger);
        mTvTime.setText(vo.getStrDepartTime());
        mTvStart.setText(vo.originAddress);
        mTvEnd.setText(vo.destAddress);

        if (TextUtils.isEmpty(vo.flightNumber)) {
            mTvMore.setVisibility(View.GONE);
        }else{
            mTvMore.setVisibility(View.VISIBLE);
            mTvMore.setText(vo.flightNumber);
        }

        // Both statuses must be present; if either is missing, only a toast is shown and the
        // screen keeps its previous contents.
        if(vo.mainStatus != null && vo.subStatus != null){
            String status = "";
            int type = 0;
            boolean isSelected = false;
            int continueVisibility = View.GONE;
            int beginVisibility = View.GONE;
            boolean isTaxi = false;
            int priceCheck = 0;

            // mainStatus 3, 4 and 5 decide the label by themselves, and any other value falls
            // through to subStatus. For example, subStatus 220 gives type 3 (help, complaint,
            // cancel tags), while 400 gives type 4 (payment tags).
            switch (vo.mainStatus){
                case 3://未支付
                    status = "未支付";
                    isSelected = true;
                    type = 4;
                    break;
                case 4://已支付
                    status = "已支付";
                    type = 2;
                    break;
                case 5://已取消
                    status = "已取消";
                    type = 2;
                    // A cancelled order posts this OrderEvent each time its details are shown.
                    EventBus.getDefault().post(new OrderEvent(2008));
                    break;
                default:
                    switch (vo.subStatus){
                        case 200://待出发
                            status = "未开始";
                            beginVisibility = View.VISIBLE;
                            isSelected = true;
                            type = 2;
                            break;
                        case 210:
                            status = "进行中";
                            isSelected = true;
                            continueVisibility = View.VISIBLE;
                            type = 2;
                            break;
                        case 220:
                            status = "进行中";
                            isSelected = true;
                            continueVisibility = View.VISIBLE;
                            type = 3;
                            break;
                        case 300:
                            status = "进行中";
                            isSelected = true;
                            continueVisibility = View.VISIBLE;
                            type = 2;
                            break;
                        case 400://待支付
                            status = "未支付";
                            isSelected = true;
                            // isTaxi and priceCheck keep their defaults in every other branch, so
                            // the price-input and price-check screens below open only for
                            // subStatus 400.
                            isTaxi = AppConfig.isTaxi();
                            type = 4;
                            if(AppConfig.isSpecial() || AppConfig.isExpress()){
                                priceCheck = 1;
                            }
                            break;
                        default:
                            type = 2;
                            break;
                    }
                    break;
            }
            // Every branch above sets type to 2, 3 or 4, the only values showTvTag lays out.
            showTvTag(type, vo, true);

            mTvStatus.setText(status);
            mTvStatus.setSelected(isSelected);
            mTvContinue.setVisibility(continueVisibility);
            mTvBegin.setVisibility(beginVisibility);
            // The begin text is reset on every update, whether or not the button is visible.
            mTvBegin.setText(R.string.order_begin);

            // The price row is hidden when there is no fare, and for a cancelled order whose fare
            // is 0; a cancelled order with a nonzero fare still shows its fare.
            if(vo.totalFare == null){
                mLlPrice.setVisibility(View.GONE);
            }else {
                if(vo.mainStatus == 5 && vo.totalFare == 0){
                    mLlPrice.setVisibility(View.GONE); //订单已取消，无花销
                }else{
                    showTotalFare(vo.totalFare);
                }
            }

            // Because setOrderInfo runs on each detail update, each update that reaches this state
            // opens the screen again.
            if (isTaxi && vo.subStatus == 400) {
                //出租车行程完成，录入价格
                PriceInputActivity.start(getContext(), mPresenter.getOrderUuid(), mPresenter.getPassengerVO());
            }

            if(priceCheck != 0){
                PriceCheckActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mPresenter.getPassengerVO());
            }

            //点线
            if (vo.typeTime == 3 || vo.typeTime == 4) {
                if (vo.mainStatus == 4 || vo.mainStatus == 3) {
                    // Paid and unpaid orders also pass the detail panel's current height along
                    // with both end points.
                    EventBus.getDefault().post(new MapEvent(9, vo.getOriginLatLng(),vo.getDestLatLng(), mLayoutDetail.getHeight()));
                } else {
                    EventBus.getDefault().post(new MapEvent(6, vo.getOriginLatLng()));
                }

            } else {
                if (vo.mainStatus != 3 && vo.mainStatus != 4) {
                    EventBus.getDefault()
                            .post(new MapEvent(3, vo.getOriginLatLng(),
                                    vo.getDestLatLng(), 2, AppConfig.getDriverType()));
                    // The height is read inside the Runnable, 200 ms after the route event, on the
                    // Looper of the thread that created this Handler.
                    new Handler().postDelayed(
                            () -> EventBus.getDefault().post(new MapEvent(5, 0, mLayoutDetail.getHeight())), 200L);
                } else {
                    // Paid and unpaid orders send the recorded trace points instead of start and
                    // end points.
                    EventBus.getDefault().post(new MapEvent(10, vo.getTracePoints()));
                }
            }
        }else{
            toast("订单状态异常");
        }
    }

    /**
     * The fare is kept for the pay screen; for example, 12.34 is shown as "12.3元".
     */
    @Override public void showTotalFare(double fare) {
        mTotalFare = fare;
        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(String.format("%.01f", fare) + "元");
    }

    /**
     * Confirm dismisses the dialog and asks the presenter to start the order; a successful start
     * comes back through orderBeginSuccess.
     */
    @Override public void showBeginConfirm() {
        //未出发弹框
        new CustomizeDialog(getContext()).builder()
                .setTitle("现在出发去接乘客吗？")
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    mPresenter.reqOrderBegin();
                })
                .setCancelListener("取消", dialog -> dialog.dismiss())
                .show();
    }

    @Override public void orderBeginSuccess(String orderUuid) {
        OrderOngoingActivity.start(getContext(), orderUuid);

        // Finishing the host activity keeps Back from returning to the detail screen once the trip
        // has started.
        getActivity().finish();
    }

    /**
     * On confirm, taxi drivers with the cash switch open go to the pay screen with mTotalFare,
     * taxi drivers with it closed report the cash as received through the presenter, and every
     * other driver type goes to the pay screen.
     */
    @Override public void showPayConfirm() {
        //未支付弹框
        if(mCustomizeDialog != null && mCustomizeDialog.isShow()){
            mCustomizeDialog.dismiss();
        }

        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle("提醒")
                .setContent("确认已收到乘客支付的现金？")
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    if(AppConfig.isTaxi()){
                        if(isOpen){
                            OrderPayActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mTotalFare);
                        }else {
                            mPresenter.receivedCash();
                        }
                    }else {
                        OrderPayActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mTotalFare);
                    }

                })
                .setCancelListener("取消", dialog -> dialog.dismiss())
                .show();
    }

    /**
     * Title and content come from the push payload; this dialog has no cancel button, and
     * confirming reloads the order details.
     */
    @Override public void showCancelDialog(SocketPushContent o) {
        if(mCustomizeDialog != null && mCustomizeDialog.isShow()){
            mCustomizeDialog.dismiss();
        }

        //订单已取消
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle(o.data.title)
                .setContent(o.data.content)
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    mPresenter.reqOrderDetail(true);
                })
                .show();
    }

    /**
     * Same single-dialog handling as for cancellation, but confirming finishes the host activity
     * instead of reloading.
     */
    @Override public void showReassignDialog(SocketPushContent o) {
        if(mCustomizeDialog != null && mCustomizeDialog.isShow()){
            mCustomizeDialog.dismiss();
        }

        //订单转派
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setTitle(o.data.title)
                .setContent(o.data.content)
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }

    @Override public void closeDialog() {
        if(mCustomizeDialog != null && mCustomizeDialog.isShow()){
            mCustomizeDialog.dismiss();
        }
    }

    /**
     * Like showReassignDialog, but only content text is shown and there is no title.
     */
    @Override public void showReassignedDialog(String content) {
        if(mCustomizeDialog != null && mCustomizeDialog.isShow()){
            mCustomizeDialog.dismiss();
        }
        //订单重新指派成功
        mCustomizeDialog = new CustomizeDialog(getContext()).builder()
                .setContent(content)
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }

    /**
     * Posts the payment-state socket event first, then reloads the details so the status row and
     * tags reflect the payment.
     */
    @Override public void cashSuccess() {
        //支付状态改变，更新状态
        EventBus.getDefault().post(new SocketEvent(106, 3));
        mPresenter.reqOrderDetail(true);
    }

    @Override public void returnMain() {
        getActivity().finish();
    }

    /**
     * Only changes the UUID the presenter uses; this method does not reload the view.
     */
    @Override public void refreshOrder(String orderUuid) {
        mPresenter.setOrderUuid(orderUuid);
    }

    /**
     * 标签
     */
    private void initTag(){
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);
    }

    /**
     * 标签点击事件
     */
    private void dealWithTag(int type) {
        // Cases 1 to 5 match HELP, COMPLAIN, CANCEL, REMIND and CASH, and the 0 from initTag does
        // nothing. Help dials the presenter's service number, or the contact_phone string when
        // that number is empty.
        switch (type) {
            case 1://help
                PhoneUtils.skip(getContext(),
                        TextUtils.isEmpty(mPresenter.getServiceTel()) ? getString(R.string.contact_phone) :
                                mPresenter.getServiceTel());
                break;
            case 2://complain
                OrderComplainActivity.actionStart(getContext(), mPresenter.getOrderUuid());
                break;
            case 3://cancel
                OrderCancelActivity.actionStart(getContext(), mPresenter.getOrderUuid());
                break;
            case 4:
                mPresenter.rushFare();
                break;
            case 5:
                // The cash tap fetches the payment-switch config instead of opening the
                // confirmation directly; paySwitch then sets isOpen and shows the confirmation.
                mPresenter.getSwitchConfig();
                break;
            default:
                break;
        }
    }

    /**
     * type
     * 2:紧急求助、客户投诉；3:紧急求助、客户投诉、取消订单；4:催乘客付款、现金、客户投诉、紧急求助
     */
    private void showTvTag(int type, OrderVO vo, boolean isNotPay){
        // Only tag 1 can be disabled. It stays enabled for types 2 and 3, and for type 4 only when
        // canHurryPay equals 1, so a null canHurryPay disables the hurry-payment tag.
        boolean enable = true;
        switch (type){
            case 2:
                // Each divider sits between neighbouring tags and is shown or hidden along with
                // them.
                visible(mTvTag1, mDivider1, mTvTag2);
                gone(mDivider2, mTvTag3, mDivider3, mTvTag4);

                mTvTag1.setTag(HELP);
                mTvTag1.setText(R.string.order_detail_btn_help);

                mTvTag2.setTag(COMPLAIN);
                mTvTag2.setText(R.string.order_detail_btn_complain);

                if(!isNotPay){
                    //隐藏左边tag
                    gone(mDivider2);
                    gone(mTvTag1);
                }
                break;
            case 3:
                visible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                gone(mDivider3, mTvTag4);

                mTvTag1.setTag(HELP);
                mTvTag1.setText(R.string.order_detail_btn_help);

                mTvTag2.setTag(COMPLAIN);
                mTvTag2.setText(R.string.order_detail_btn_complain);

                mTvTag3.setTag(CANCEL);
                mTvTag3.setText(R.string.order_detail_btn_cancel);

                if(!isNotPay){
                    gone(mTvTag1, mDivider1);
                }
                break;
            case 4:
                enable = (vo.canHurryPay != null && vo.canHurryPay == 1);
                visible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);
                if(!isNotPay){
                    gone(mDivider3, mTvTag4);
                }

                // For special or express drivers with driver-side payment off, the cash tag and
                // its divider are hidden, leaving remind, complaint and help.
                if((AppConfig.isSpecial() || AppConfig.isExpress()) && !mPresenter.isDriverPayOn()){
                    gone(mTvTag2, mDivider2);
                }

                mTvTag1.setTag(REMIND);
                mTvTag1.setText(R.string.order_detail_btn_remind);

                mTvTag2.setTag(CASH);
                mTvTag2.setText(R.string.order_detail_btn_cash);

                mTvTag3.setTag(COMPLAIN);
                mTvTag3.setText(R.string.order_detail_btn_complain);

                mTvTag4.setTag(HELP);
                mTvTag4.setText(R.string.order_detail_btn_help);
                break;
        }

        mTvTag1.setEnabled(enable);
    }

    @Override public void paySwitch(ConfigValueEntity.DriverPayBean bean) {
        // Driver types 1 to 4 read the taxi, special, join and express switches; any other type
        // leaves isOpen unchanged before the confirmation opens.
        switch (AppConfig.getDriverType()){
            case 1:
                isOpen = bean.getTaxi().isOn();
                break;
            case 2:
                isOpen = bean.getSpecial().isOn();
                break;
            case 3:
                isOpen = bean.getJoin().isOn();
                break;
            case 4:
                isOpen = bean.getExpress().isOn();
                break;
        }
        showPayConfirm();
    }

    /**
     * This dialog is not stored in mCustomizeDialog, so closeDialog cannot dismiss it.
     */
    @Override public void showErrorDialog() {
        //服务器获取失败，现金支付暂时关闭，请选择在线支付
        new CustomizeDialog(getContext()).builder()
                .setTitle("提示")
                .setContent("服务器获取失败，现金支付暂时关闭，请选择在线支付")
                .setConfirmListener("我知道了", dialog -> dialog.dismiss())
                .builder().show();
    }

    private void contactCustom() {
        if(mContactDialog != null && mContactDialog.isShow()){
            mContactDialog.dismiss();
        }

        // Falls back to the contact_phone resource when the presenter has no service number; the
        // confirm button dials the same number the dialog shows.
        String number = TextUtils.isEmpty(mPresenter.getServiceTel()) ?
                getContext().getResources().getString(R.string.contact_phone) : mPresenter.getServiceTel();

        String phone = number;
        mContactDialog = new CustomizeDialog(getContext()).builder()
                .setTitle("联系客服")
                .setContent(number)
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    PhoneUtils.skip(getContext(), phone);
                })
                .setCancelListener("取消", CustomizeDialog::dismiss)
                .show();
    }

}
