/*
 * The carpool driver's queue button bar at the bottom of the main screen (the carpool counterpart
 * of the duty bar). Dagger injects the presenter on attach. Tapping the centre button asks the
 * presenter for the cities that can be queued in and shows them in a picker; confirming a city
 * runs the face check (when configured) and joins that city's queue. The right button leaves the
 * queue and the left one opens the queue detail screen. Each resume subscribes the presenter and
 * asks for the queue status, starting the socket service first when needed; pause unsubscribes.
 * Pushed orders open the order popup, merged dispatches open the merged order screen.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;
import com.ellaria.gechuan.driver.module.main.home.queuedetail.CarpoolQueueDetailActivity;
import com.ellaria.gechuan.driver.module.merger.MergerOrderActivity;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.util.ScreenUtil;
import com.ellaria.gechuan.driver.widget.SelectQueueCityPop;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;
import com.ellaria.gechuan.view.loadingview.RingLoading;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Queue state lives in isOnQueue and three health flags. Each show call either redraws through
 * queueStatus or sets the buttons directly.
 */
public class CarpoolQueueFragment extends BaseFragment implements CarpoolQueueContract.View {
    /**
     * Assigned in onAttach by the component built there. A fragment attaches before its view is
     * created, so onCreateView can already call onCreate on it.
     */
    @Inject
    CarpoolQueuePresenter mPresenter;
    @BindView(R.id.tv_queue_detail)
    TextView mTvQueueDetail;
    @BindView(R.id.tv_off_queue)
    TextView mTvOffQueue;
    @BindView(R.id.tv_on_queue)
    TextView mTvOnQueue;
    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;

    /**
     * True between showOnQueue and showOffQueue
     */
    private boolean isOnQueue;
    //设备状态
    private boolean isNetwork = true;
    /**
     * All three health flags start true, so a queued state shows as listening until a report sets
     * one to false. queueStatus reads the three together.
     */
    private boolean isSocket = true;
    private boolean isLocation = true;

    public static CarpoolQueueFragment newInstance() {
        return new CarpoolQueueFragment();
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_carpool_queue, container, false);
        ButterKnife.bind(this, mView);
        mPresenter.onCreate();
        // 连续点击一秒内只算一次
        RxView.clicks(mTvOnQueue).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> mPresenter.reqCity());
        // Leaving uses the same one-second throttle as joining: only the first tap in each second
        // reaches reqOffQueue. Joining goes through reqCity and the city picker.
        RxView.clicks(mTvOffQueue).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> mPresenter.reqOffQueue());
        // The detail button is not throttled, so each tap starts the detail screen.
        mTvQueueDetail.setOnClickListener(v -> CarpoolQueueDetailActivity.start(getContext()));
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach. AppComponent supplies app-wide objects, and
        // CarpoolQueueModule passes this fragment in as the contract View the presenter receives.
        DaggerCarpoolQueueComponent.builder()
                .appComponent(getAppComponent())
                .carpoolQueueModule(new CarpoolQueueModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribe comes before the status request on every resume, and onPause undoes it with
        // unsubscribe.
        mPresenter.subscribe();
        // 排队要经长连接上报位置，长连接服务未运行时先启动，就绪后再查排队状态
        if (ScreenUtil.isServiceWorked(getContext(), SocketService.class.getName())) {
            mPresenter.reqQueueStatus();
        } else {
            // While the service is down, the status request is not sent at once; it goes into the
            // callback passed to startService.
            SocketService.startService(getActivity(), () -> mPresenter.reqQueueStatus());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown is tied to the view, matching the onCreate call in onCreateView.
        mPresenter.onDestroy();
    }

    @Override
    public void showQueue() {
        // Connecting: the join button is disabled so a second join cannot start, and the ring is
        // shown. The leave button keeps whatever visibility it had.
        mTvOnQueue.setEnabled(false);
        mTvOnQueue.setText(R.string.queue_connecting);
        mTvOnQueue.setTextColor(getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
        mTvOnQueue.setBackground(getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setRingColor(getResources().getColor(R.color.aid_minor), getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnQueue() {
        // Must be set before queueStatus is called, or the redraw is skipped.
        isOnQueue = true;
        queueStatus();
    }

    /**
     * 排队中：设备状态都正常时显示排队中，否则显示连接中；不在排队时什么也不做
     */
    private void queueStatus() {
        if (!isOnQueue) {
            return;
        }
        // The button is disabled in both branches; only showOffQueue enables it again.
        mTvOnQueue.setEnabled(false);
        // Listening shows only when all three flags are true. For example, network true but socket
        // false draws the connecting text and its colour instead.
        if (isNetwork && isSocket && isLocation) {
            mTvOnQueue.setText(R.string.queue_listening);
            mTvOnQueue.setTextColor(getResources().getColor(R.color.color_ddbc7c));
            mTvOnQueue.setBackground(getResources().getDrawable(R.drawable.sel_home_center_false));
        } else {
            mTvOnQueue.setText(R.string.queue_connecting);
            mTvOnQueue.setTextColor(getResources().getColor(R.color.color_f99359));
            mTvOnQueue.setBackground(getResources().getDrawable(R.drawable.sel_home_center));
        }
        mRingLoading.setRingColor(getResources().getColor(R.color.aid_minor), getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
        mTvOffQueue.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOffQueue() {
        // Once this flag is cleared, later health reports only record their flag and leave the
        // button alone.
        isOnQueue = false;
        mTvOnQueue.setEnabled(true);
        mTvOnQueue.setText(R.string.queue_on);
        mTvOnQueue.setTextColor(getResources().getColor(R.color.color_ddbc7c));
        mTvOnQueue.setBackground(getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setVisibility(View.GONE);
        mTvOffQueue.setVisibility(View.GONE);
    }

    @Override
    public void showFailOrderDialog(String message) {
        new CustomizeDialog(getContext())
                .builder()
                .setTitle(getString(R.string.queue_failed))
                .setContent(message)
                .setConfirmListener("好的", dialog -> dialog.dismiss())
                .show();
    }

    @Override
    public void showCityPop(List<QueueCityEntity> cityList) {
        // A null or empty list gives a toast and no picker.
        if (cityList == null || cityList.isEmpty()) {
            toast(R.string.queue_no_city);
            return;
        }
        new SelectQueueCityPop(getContext())
                .setData(cityList, new SelectQueueCityPop.OnPopClickListener() {
                    @Override
                    public void onConfirm(String cityUuid) {
                        // A chosen city goes to the face-token step rather than straight to
                        // reqOnQueue. Cancelling does nothing.
                        mPresenter.getFaceToken(cityUuid);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .showPopupWindow();
    }

    @Override
    public void openOrderPopup(String orderUuid, String mainOrderUuid, boolean isAssign) {
        // Both order ids and isAssign are passed on unchanged to the popup screen.
        OrderPopupActivity.start(getContext(), orderUuid, mainOrderUuid, isAssign);
    }

    @Override
    public void openMergerOrder(String[] orderUuids) {
        MergerOrderActivity.Companion.start(getContext(), orderUuids);
    }

    @Override
    public void showNetwork(boolean connected) {
        // Unlike showLocation and showSocket, there is no unchanged check here, so every call
        // redraws through queueStatus.
        isNetwork = connected;
        queueStatus();
    }

    @Override
    public void showLocation(boolean available) {
        // A repeated value returns early, so only a change redraws. For example, true after true
        // does nothing, while false after true redraws.
        if (available == isLocation) {
            return;
        }
        isLocation = available;
        queueStatus();
    }

    @Override
    public void showSocket(boolean connected) {
        // Same change-only rule as showLocation, applied to the socket flag.
        if (connected == isSocket) {
            return;
        }
        isSocket = connected;
        queueStatus();
    }
}
