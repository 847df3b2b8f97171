/*
 * Drives the driver's on-duty and off-duty buttons. Dagger injects the presenter on attach, and
 * the view is then built with throttled taps. One tap goes off duty; the other, when microphone
 * access was granted, shows a recording dialog whose confirmation asks the presenter for a face
 * token. Each resume subscribes the presenter and requests the duty status, starting the socket
 * service first when needed, and pause unsubscribes. Presenter callbacks update isOnDuty and three
 * health flags, which dutyStatus turns into the button's look.
 */
package com.ellaria.gechuan.driver.module.main.duty;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.duty.dagger.DaggerDutyComponent;
import com.ellaria.gechuan.driver.module.main.duty.dagger.DutyModule;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingActivity;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.util.ScreenUtil;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.driver.widget.dialog.RecordingDialog;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;
import com.ellaria.gechuan.view.loadingview.RingLoading;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DutyFragment extends BaseFragment implements DutyContract.View {
    @Inject
    DutyPresenter mPresenter;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_off_duty)
    TextView mTvOffDuty;
    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;
    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;
    /**
     * True between showOnDuty and showOffDuty; it gates dutyStatus and the background warning in
     * onStop.
     */
    private boolean isOnDuty;
    //设备状态
    private boolean isNetwork = true;
    private boolean isSocket = true;
    private boolean isLocation = true;

    public static DutyFragment newInstance() {
        DutyFragment fragment = new DutyFragment();
        return fragment;
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_duty, container, false);
        ButterKnife.bind(this, mView);
        // Runs after onAttach has injected mPresenter, so the presenter is already set here.
        mPresenter.onCreate();
        if (AppConfig.isShowListenerOrderSetting()) {
            mTvSetting.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap sends one off-duty request.
        RxView.clicks(mTvOffDuty).throttleFirst(1, TimeUnit.SECONDS).subscribe(aLong -> mPresenter.reqOffduty());
        PackageManager pm = getActivity().getPackageManager();
        // Read once when the view is built; the click handler below uses this captured value, so a
        // grant made while this view exists is seen only after it is recreated.
        int permission = pm.checkPermission("android.permission.RECORD_AUDIO", getActivity().getPackageName());
        RxView.clicks(mTvOnDuty).throttleFirst(1, TimeUnit.SECONDS).subscribe(aLong -> {
            if (permission == PackageManager.PERMISSION_GRANTED) {
                // Going on duty needs the dialog's confirm, which asks the presenter for a face
                // token rather than going on duty directly.
                new RecordingDialog(getContext()).builder()
                        .setOnConfirmListener(dialog -> mPresenter.getFaceToken())
                        .show();
            } else {
                // Without the permission the tap only explains how to grant microphone access;
                // nothing is sent to the presenter.
                new CustomizeDialog(getContext())
                        .builder()
                        .setTitle("请您授权行程录音")
                        .setContent("请在手机系统授权示例约车司机端APP使用您的麦克风，路径\"设置-隐私-麦克风-" + getString(R.string.app_name)+"\"")
                        .setConfirmListener("好的", dialog -> dialog.dismiss())
                        .show();
            }
        });
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView calls mPresenter
        // straight away.
        DaggerDutyComponent.builder()
                .appComponent(getAppComponent())
                .dutyModule(new DutyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so presenter subscriptions are active only while the
        // fragment is resumed.
        mPresenter.subscribe();
        SpeechUtil.stop(getActivity());
        // If SocketService is already running, status is requested at once; otherwise
        // SocketService is started and the request waits for its callback.
        if (ScreenUtil.isServiceWorked(getContext(), SocketService.class.getName())) {
            mPresenter.reqDutyStatus();
        } else {
            SocketService.startService(getActivity(), () -> mPresenter.reqDutyStatus());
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
        //后台提示
        if (ScreenUtil.isBackground(getActivity()) && isOnDuty) {
            String msg = "您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用";
            SpeechUtil.speech(getActivity(), msg);
            Intent mIntent = new Intent(getActivity(), MainActivity.class);
            // Tapping the notification reopens MainActivity; FLAG_UPDATE_CURRENT reuses a matching
            // PendingIntent and updates its extras.
            PendingIntent intent = PendingIntent.getActivity(getActivity(), 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(getActivity(), "driver channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(msg)
                    .setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id makes each new warning replace the previous notification instead of
            // stacking.
            notificationManager.notify(10001, notification);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the presenter and stops any speech once the view is gone.
        mPresenter.onDestory();
        SpeechUtil.stop(getActivity());
    }

    /**
     * Shows a connecting look with the button disabled and the ring visible, but leaves isOnDuty
     * unchanged.
     */
    @Override
    public void showDuty() {
        mTvOnDuty.setEnabled(false);
        mTvOnDuty.setText(R.string.duty_connecting);
        mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
        mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setRingColor(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnDuty() {
        isOnDuty = true;
        dutyStatus();
    }

    /**
     * Maps isOnDuty and the three health flags to the button, and does nothing when off duty, so
     * showOffDuty's look stays. Example: on duty with network and location up but the socket down
     * gives the disabled connecting text in the alert colour; once showSocket(true) arrives it
     * switches to the listening text.
     */
    private void dutyStatus(){
        if (isOnDuty) {
            if (isNetwork && isSocket && isLocation) {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_listening);
                mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.color_ddbc7c));
                mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center_false));
                mRingLoading.setRingColor(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
                mRingLoading.setVisibility(View.VISIBLE);
            } else {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_connecting);
                mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.color_f99359));
                mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
                mRingLoading.setRingColor(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
                mRingLoading.setVisibility(View.VISIBLE);
            }
            // The off-duty button is visible in both on-duty looks.
            mTvOffDuty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOffDuty() {
        // Re-enables the on-duty button so the next tap can start the dialog flow again, and hides
        // the ring and the off-duty button.
        isOnDuty = false;
        mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.color_ddbc7c));
        mTvOnDuty.setText(R.string.duty_on);
        mTvOnDuty.setEnabled(true);
        mRingLoading.setVisibility(View.GONE);
        mTvOffDuty.setVisibility(View.GONE);
    }

    @Override
    public void openOrderPopup(String orderId, boolean speech) {
        OrderPopupActivity.start(getContext(), orderId, speech);
    }

    @Override
    public void showNetwork(boolean connected) {
        // Unlike location and socket, network has no unchanged-value check, so every report
        // redraws.
        isNetwork = connected;
        dutyStatus();
    }

    @Override
    public void showLocation(boolean available) {
        // A repeated report of the same value is ignored, so only a change triggers a redraw.
        if (available==isLocation){
            return;
        }
        isLocation = available;
        dutyStatus();
    }

    @Override
    public void showSocket(boolean connected) {
        if (connected==isSocket){
            return;
        }
        isSocket = connected;
        dutyStatus();
    }

    @OnClick({R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // Announces the mode by speech before opening the settings screen.
                SpeechUtil.speech(Application.getContext(), "设置模式");
                OrderSettingActivity.start(getContext());
                break;
        }
    }
}
