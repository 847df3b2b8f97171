/*
 * Runs the screen for an order in progress. onAttach injects a presenter and hands it the order
 * UUID from the fragment arguments, and the fragment then serves as the presenter's view. Each
 * setDisplay call with an OrderVO redraws the header, address, slide button and info text. The
 * fragment never touches the map itself: every traffic, car-view, route and marker change is
 * posted as a MapEvent on the default EventBus. The presenter subscribes in onResume, unsubscribes
 * in onPause and is destroyed with the view, while several fields carry state from one setDisplay
 * call to the later navigation and fare updates.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import com.ellaria.gechuan.driver.module.order.ongoing.dagger.OrderOngoingModule;
import com.ellaria.gechuan.driver.module.vo.AddressVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.util.ScreenUtil;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.driver.widget.DotView;
import com.ellaria.gechuan.driver.widget.ImageSelector;
import com.ellaria.gechuan.driver.widget.SlideView;
import com.ellaria.gechuan.driver.widget.dialog.PrivateNumberDialog;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.SpannableWrap;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {

    @Inject
    OrderOngoingPresenter mPresenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.ll_side_menu)
    LinearLayout mLlSideMenu;
    @BindView(R.id.ongoing_ll_car_type)
    LinearLayout mLlOnGoingCarType;
    @BindView(R.id.ongoing_ll_is_traffic)
    LinearLayout mLlOnGoingIsTraffic;


    @BindView(R.id.ongoing_ll_ongoing_info)
    LinearLayout mLlOnGoingInfo;
    @BindView(R.id.ongoing_ll_address)
    LinearLayout mLlOnGoingAddress;
    @BindView(R.id.ongoing_ll_contact)
    LinearLayout mLlOnGoingContact;

    @BindView(R.id.ongoing_sel_is_traffic)
    ImageSelector mSelOnGoingIsTraffic;
    @BindView(R.id.ongoing_sel_car_type)
    ImageSelector mSelOnGoingCarType;

    @BindView(R.id.ongoing_tv_ongoing_info)
    TextView mTvOnGoingInfo;
    @BindView(R.id.ongoing_tv_address)
    TextView mTvOnGoingAddress;
    @BindView(R.id.ongoing_tv_call_pax)
    TextView mTvOnGoingCallPax;

    @BindView(R.id.ongoing_dot_view)
    DotView mOnGoingDotView;
    @BindView(R.id.ongoing_slide_view)
    SlideView mSlOnGoingSlideView;

    /**
     * Both reassignment dialogs share this field, so a newer dialog first dismisses one that is
     * still showing.
     */
    private CustomizeDialog mReassignmentDialog;
    private String mOrderUuid;
    /**
     * Holds the sub-status from the last setDisplay call. Each new sub-status is compared with it
     * to decide whether mChangedAddr still applies; its starting value is 0.
     */
    private int mPreviousStatus;
    /**
     * When non-null, this replaces the navigation target that setDisplay picked, but only while
     * the sub-status stays the same.
     */
    private AddressVO mChangedAddr;
    private LatLng mNaviTo;
    private CustomizeDialog mContactDialog;
    /**
     * Gates setNaviInfoDisplay. While it is false, the remaining distance and time are not written
     * over the waiting text set in the 220 branch.
     */
    private boolean isUpdateOnGoingInfo = true;
    /**
     * Gates setTotalPrice. It starts false, the 220 branch sets it false and only the 300 branch
     * turns it on.
     */
    private boolean isShowTotalFare = false;

    /**
     * Map toggles. Each is shown by its ImageSelector and posted as MapEvent 101 or 2004 whenever
     * it changes.
     */
    private boolean mShowTraffic = true;
    private boolean m2DCarType = false;

    /**
     * Stores the UUID under ORDER_UUID, and onAttach reads it back under the same key, so the
     * fragment is expected to be built through this factory.
     */
    public static OrderOngoingFragment newInstance(String orderUuid) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run first because mPresenter is null until inject() sets it.
        DaggerOrderOngoingComponent.builder().appComponent(getAppComponent())
                .orderOngoingModule(new OrderOngoingModule(this))
                .build()
                .inject(this);

        mOrderUuid = getArguments().getString("ORDER_UUID");

        // The presenter receives the UUID before onCreate, so the UUID is already set when
        // onCreate runs.
        mPresenter.setOrderUuid(mOrderUuid);
        mPresenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        ButterKnife.bind(this, mView);

        // The selectors start from the field values, so a recreated view shows the toggles as they
        // were last left.
        mSelOnGoingIsTraffic.setSelected(mShowTraffic);
        mSelOnGoingCarType.setSelected(m2DCarType);

        // Finishing the slide is the only place in this fragment that asks the presenter to move
        // the order to its next status.
        mSlOnGoingSlideView.setOnSlideListener(() -> mPresenter.switchToNextStatus());

        mHeadView.setLeftVisibility(false);
        // The left header button is hidden. The right text opens the same customer-service dialog
        // as the side-menu contact entry.
        mHeadView.getRightTextView().setOnClickListener(view -> contactCustom());

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        resetBtnDisplay();

        // SocketService is started only when ScreenUtil reports no running service of that class
        // name, which avoids a second start.
        if (!ScreenUtil.isServiceWorked(getContext(), SocketService.class.getName())) {
            SocketService.startService(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when the app has gone to the background, this speaks a warning and posts a
        // notification with the same text. The warning says that more than five minutes in the
        // background may make mileage pricing inaccurate, and tapping the notification reopens
        // OrderOngoingActivity.
        if (ScreenUtil.isBackground(getActivity())) {
            SpeechUtil.speech(getActivity(), "您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用");
            Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(getActivity(), "driver channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用")
                    .setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is fixed at 10002, so repeated stops replace one notification instead of
            // stacking them. setAutoCancel removes it once it is tapped.
            manager.notify(10002, notification);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        EventBus.getDefault().post(new SocketEvent(1001));
    }

    /**
     * Each map toggle flips its field, updates its selector and posts the new value, which keeps
     * the map in step with the buttons.
     */
    @OnClick({R.id.ongoing_tv_call_pax, R.id.ongoing_ll_contact, R.id.ongoing_ll_is_traffic, R.id.ongoing_ll_car_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ongoing_ll_is_traffic:
                mShowTraffic = !mShowTraffic;
                mSelOnGoingIsTraffic.setSelected(mShowTraffic);
                EventBus.getDefault().post(new MapEvent(101, mShowTraffic));
                break;
            case R.id.ongoing_ll_car_type:
                m2DCarType = !m2DCarType;
                mSelOnGoingCarType.setSelected(m2DCarType);
                EventBus.getDefault().post(new MapEvent(2004, m2DCarType));
                break;
            case R.id.ongoing_tv_call_pax:
                // The first call shows PrivateNumberDialog and dials only on confirm. changeFirst
                // runs as soon as the dialog is shown, not on confirm, so every later tap dials
                // directly.
                if (mPresenter.isFirst()) {
                    new PrivateNumberDialog(getContext()).builder().setOnConfirmListener(d -> mPresenter.callPassenger()).show();
                    mPresenter.changeFirst();
                } else {
                    mPresenter.callPassenger();
                }
                break;
            case R.id.ongoing_ll_contact:
                contactCustom();
                break;
        }
    }

    @Override
    public void setDisplay(OrderVO orderVO) {
        // A null subStatus shows a toast and returns, leaving the screen as it was.
        if (orderVO.subStatus == null) {
            toast("订单状态异常");
            return;
        }
        // Uses the actual passenger's mobile suffix when actualPasMob is set, otherwise the
        // booking passenger's. If the result is empty, the call button shows the plain contact
        // label instead of a tail number.
        String actualPasPhone = "";
        if (!TextUtils.isEmpty(orderVO.actualPasMob)) {
            actualPasPhone = orderVO.getActualPasMobEnd();
        } else {
            actualPasPhone = orderVO.getPassengerPhoneEnd();
        }

        String actions = "联系乘客";
        String headTitle = "";
        String slideTitle = "";
        LatLng naviTo;
        // Each handled sub-status sets header visibility, slide prompt, address text and colour,
        // and picks a default navigation target. Any other value opens OrderDetailActivity and
        // finishes, returning before any state below is touched.
        switch (orderVO.subStatus) {
            case 210:
                mHeadView.setVisibility(View.GONE);
                mLlSideMenu.setVisibility(View.VISIBLE);

                slideTitle = "到达上车地点";

                mTvOnGoingCallPax.setText(TextUtils.isEmpty(actualPasPhone) ? actions : "尾号" + actualPasPhone);
                mTvOnGoingAddress.setText(orderVO.originAddress);
                mTvOnGoingAddress.setTextColor(getResources().getColor(R.color.trip_start));
                mOnGoingDotView.setDotColor(getResources().getColor(R.color.trip_start));

                naviTo = orderVO.getOriginLatLng();
                break;

            // This is the only branch that shows the header with a title. It stops navigation-info
            // updates so that setWaitInfo's text is kept, navigates to the origin, and forces
            // m2DCarType on and posts it.
            case 220:
                mLlSideMenu.setVisibility(View.GONE);
                isUpdateOnGoingInfo = false;
                isShowTotalFare = false;
                mHeadView.setVisibility(View.VISIBLE);
                headTitle = "等待中";
                slideTitle = "乘客已上车";

                mTvOnGoingCallPax.setText(TextUtils.isEmpty(actualPasPhone) ? actions : "尾号" + actualPasPhone);
                mTvOnGoingAddress.setText(orderVO.destAddress);
                mTvOnGoingAddress.setTextColor(getResources().getColor(R.color.trip_end));
                mOnGoingDotView.setDotColor(getResources().getColor(R.color.trip_end));
                setWaitInfo(actualPasPhone);
                naviTo = orderVO.getOriginLatLng();

                EventBus.getDefault().post(new MapEvent(7, orderVO.getOriginLatLng()));
                EventBus.getDefault().post(new MapEvent(109));
                m2DCarType = true;
                mSelOnGoingCarType.setSelected(m2DCarType);
                EventBus.getDefault().post(new MapEvent(2004, m2DCarType));
                break;

            // Turns navigation info and the fare display back on, turns m2DCarType off and targets
            // the destination.
            case 300:
                mLlSideMenu.setVisibility(View.VISIBLE);
                isUpdateOnGoingInfo = true;
                isShowTotalFare = true;   // 显示总价
                mHeadView.setVisibility(View.GONE);
                slideTitle = "到达目的地";

                mTvOnGoingCallPax.setText(TextUtils.isEmpty(actualPasPhone) ? actions : "尾号" + actualPasPhone);
                mTvOnGoingAddress.setText(orderVO.destAddress);
                mTvOnGoingAddress.setTextColor(getResources().getColor(R.color.trip_end));
                mOnGoingDotView.setDotColor(getResources().getColor(R.color.trip_end));

                m2DCarType = false;
                mSelOnGoingCarType.setSelected(m2DCarType);
                EventBus.getDefault().post(new MapEvent(2004, m2DCarType));
                naviTo = orderVO.getDestLatLng();
                break;

            default:
                OrderDetailActivity.start(getActivity(), mOrderUuid);
                getActivity().finish();
                return;
        }


        // A new sub-status discards mChangedAddr, so an override never carries into the next
        // stage. For example, going from 210 to 300 drops it, and navigation then goes to
        // getDestLatLng.
        if (mPreviousStatus != orderVO.subStatus) {
            mChangedAddr = null;
        }
        mPreviousStatus = orderVO.subStatus;

        if (mChangedAddr != null) {
            naviTo = mChangedAddr.getLatLng();
        }
        // The target is stored after the override check, so mNaviTo always matches the target
        // actually used.
        mNaviTo = naviTo;

        // headTitle stays empty outside 220, which clears any title from an earlier stage.
        mHeadView.setTitle(headTitle);
        mSlOnGoingSlideView.setContent(slideTitle);
        // The slide is reset after every redraw so the driver can slide again for the next status.
        mSlOnGoingSlideView.resetView();

        // For typeTime 3 or 4, only the 300 case behaves differently. Instead of routing to the
        // destination, it posts event 108 with the current position and replaces the address with
        // a cruising message and the info text with an empty string.
        if (orderVO.typeTime == 3 || orderVO.typeTime == 4) {
            switch (orderVO.subStatus) {
                case 210:
                    EventBus.getDefault().post(new MapEvent(106, mPresenter.getCurrentLatLng(), orderVO.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, naviTo));
                    EventBus.getDefault().post(new MapEvent(7, orderVO.getOriginLatLng()));
                    break;
                // 220 posts no route events here; its map events were already posted in the switch
                // above.
                case 220:
                    break;
                case 300:
                    EventBus.getDefault().post(new MapEvent(108, mPresenter.getCurrentLatLng()));
                    mTvOnGoingAddress.setText("正在巡航中");
                    mTvOnGoingInfo.setText("");
                    break;
            }
        } else {
            switch (orderVO.subStatus) {
                case 210:
                    EventBus.getDefault().post(new MapEvent(106, mPresenter.getCurrentLatLng(), orderVO.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, naviTo));
                    EventBus.getDefault().post(new MapEvent(7, orderVO.getOriginLatLng()));
                    break;
                case 220:
                    break;
                case 300:
                    EventBus.getDefault().post(new MapEvent(106, mPresenter.getCurrentLatLng(), orderVO.getDestLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, naviTo));
                    EventBus.getDefault().post(new MapEvent(8, orderVO.getDestLatLng()));
                    break;
            }
        }

    }

    /**
     * With a tail number, this builds text such as "等待乘客 尾号1234上车" with only the digits coloured.
     * Without one, it shows the waiting text alone.
     */
    private void setWaitInfo(String actualPasPhone) {
        if (TextUtils.isEmpty(actualPasPhone)) {
            mTvOnGoingInfo.setText("等待乘客");
        } else {
            SpannableWrap.setText("等待乘客 尾号")
                    .append(actualPasPhone)
                    .textColor(getContext().getResources().getColor(R.color.trip_end))
                    .append("上车")
                    .into(mTvOnGoingInfo);
        }
    }

    @Override
    public void resetBtnDisplay() {
        mSlOnGoingSlideView.resetView();
    }

    @Override
    public void arriveEnd(String orderUuid) {
        OrderDetailActivity.start(getContext(), orderUuid, true);
        getActivity().finish();
    }

    @Override
    public void setNaviInfoDisplay(Integer naviLeftDistance, Integer naviLeftTime) {
        String leftDistance = "0";
        String leftTime = "0";
        if (naviLeftDistance == null) {
            leftDistance = "0";
        } else {
            DecimalFormat df = new DecimalFormat("#.##");
            leftDistance = df.format(naviLeftDistance * 1.0 / 1000);
        }

        if (naviLeftTime != null) {
            // Time arrives in seconds and is rounded to whole minutes by getMinute.
            leftTime = getMinute(naviLeftTime) + "";
        }

        // The text is always built but is written only while isUpdateOnGoingInfo is set, which
        // keeps the waiting message in 220.
        if (isUpdateOnGoingInfo) {
            SpannableWrap.setText("剩余")
                    .append(leftDistance)
                    .textColor(getContext().getResources().getColor(R.color.trip_end))
                    .append("公里，预计行驶")
                    .append(leftTime)
                    .textColor(getContext().getResources().getColor(R.color.trip_end))
                    .append("分钟")
                    .into(mTvOnGoingInfo);
        }
    }

    @Override
    public void setTotalPrice(double totalPrice) {
        if (isShowTotalFare) {
            mSlOnGoingSlideView.setPrice(totalPrice + "元");
        }
    }

    @Override
    public void showWaitFare(double price) {
    }

    @Override
    public void showOrderPrice(double price) {
    }

    /**
     * Dismisses any reassignment dialog still showing before replacing it. Confirming closes both
     * the dialog and the activity.
     */
    @Override
    public void showReassignDialog(SocketPushContent pushContent) {
        if (mReassignmentDialog != null && mReassignmentDialog.isShow()) {
            mReassignmentDialog.dismiss();
        }
        mReassignmentDialog = new CustomizeDialog(getContext())
                .builder()
                .setTitle(pushContent.data.title)
                .setContent(pushContent.data.content)
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }

    @Override
    public void showReassignedDialog(String message) {
        if (mReassignmentDialog != null && mReassignmentDialog.isShow()) {
            mReassignmentDialog.dismiss();
        }
        mReassignmentDialog = new CustomizeDialog(getContext())
                .builder()
                .setContent(message)
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }

    /**
     * Rounds seconds to the nearest minute, with 30 seconds rounding up. For example, 89 s is 1
     * min 29 s and gives 1, while 90 s is 1 min 30 s and gives 2.
     */
    private int getMinute(int naviLeftTime) {
        int minute = naviLeftTime / 60;
        int second = naviLeftTime % 60;
        if (second >= 30) {
            minute++;
        }
        return minute;
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    /**
     * Shows the presenter's service number and dials it through PhoneUtils only on confirm. Any
     * earlier contact dialog is dismissed first, so taps from the header and the side menu do not
     * stack dialogs.
     */
    private void contactCustom() {
        if (mContactDialog != null && mContactDialog.isShow()) {
            mContactDialog.dismiss();
        }

        mContactDialog = new CustomizeDialog(getContext()).builder()
                .setTitle("联系客服")
                .setContent(mPresenter.getServiceTel())
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    PhoneUtils.skip(getContext(), mPresenter.getServiceTel());
                })
                .setCancelListener("取消", CustomizeDialog::dismiss)
                .show();
    }
}
