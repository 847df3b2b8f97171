/*
 * Renders the order-setting form and turns user actions into presenter calls. Dagger fills
 * mPresenter in onAttach, before onCreateView uses it to decide which rows to show. The presenter
 * is subscribed on each resume and unsubscribed on each pause. It pushes loaded values back
 * through the View methods, and the fragment keeps only times and address, which gate turning on
 * the same-way switch. Tapping tv_complete asks the presenter to save; on success the fragment
 * speaks a confirmation and finishes its activity.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import android.content.Context;
import android.os.Bundle;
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
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.module.address.AddressActivity;
import com.ellaria.gechuan.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import com.ellaria.gechuan.driver.module.order.setting.dagger.OrderSettingModule;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.driver.widget.SwitchView;
import com.ellaria.gechuan.driver.widget.select.SelectView;
import com.ellaria.gechuan.driver.widget.slide.SlideSwitch;

import javax.inject.Inject;

/**
 * 设置
 */
public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View, SelectView.ActionListener {
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    OrderSettingPresenter mPresenter;

    @BindView(R.id.ss_config)
    SlideSwitch mSsConfig;

    @BindView(R.id.tv_tag)
    TextView mTvTag;

    @BindView(R.id.layout_tag)
    LinearLayout mLayoutTag;

    @BindView(R.id.sv_address)
    SelectView mSvAddress;

    @BindView(R.id.sv_start)
    SelectView mSvStart;

    @BindView(R.id.sv_end)
    SelectView mSvEnd;

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvListen)
    TextView tvListen;
    @BindView(R.id.llListen)
    LinearLayout llListen;
    @BindView(R.id.switchListen)
    SwitchView switchListen;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.llWay)
    LinearLayout llWay;
    @BindView(R.id.switchWay)
    SwitchView switchWay;
    @BindView(R.id.tvStation)
    TextView tvStation;
    @BindView(R.id.llStation)
    LinearLayout llStation;
    @BindView(R.id.switchStation)
    SwitchView switchStation;
    /**
     * Remaining same-way uses; stays 0 until the presenter supplies a count, so the same-way
     * switch cannot be turned on before the settings load.
     */
    private int times = 0;
    /**
     * Last same-way address from the presenter, kept even when empty so toggleToOn can refuse.
     */
    private String address;

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        ButterKnife.bind(this, mView);

        // Needs mPresenter, which onAttach has already injected.
        cloudSet();

        // slider position -> remind type
        mSsConfig.setOnChangeListener(position -> {
            // Positions 0 and 1 map to types 2 and 3; any other position falls through to type 1.
            int remindType = 1;
            switch (position) {
                case 0:
                    remindType = 2;
                    break;
                case 1:
                    remindType = 3;
                    break;
            }
            mPresenter.selectRemindType(remindType);
        });

        tvAddress.setOnClickListener(v -> {
            AddressActivity.Companion.start(getContext());
        });
        
        initSwitch();

        if (AppConfig.isSpecial()) {
            tvListen.setVisibility(View.VISIBLE);
            llListen.setVisibility(View.VISIBLE);
        } else {
            tvListen.setVisibility(View.GONE);
            llListen.setVisibility(View.GONE);
        }
        mSvStart.setOnActionListener(this);
        mSvEnd.setOnActionListener(this);
        return mView;
    }

    private void cloudSet() {
        // When the cloud config is null, the same-way and station rows keep the visibility set in
        // the layout.
        if (mPresenter.cloudOrderRemind() != null) {
            if (mPresenter.cloudOrderRemind().isSameWayModel()) {
                tvWay.setVisibility(View.VISIBLE);
                llWay.setVisibility(View.VISIBLE);
            } else {
                tvWay.setVisibility(View.GONE);
                llWay.setVisibility(View.GONE);
            }

            if (mPresenter.cloudOrderRemind().isRejectStationOrder()) {
                tvStation.setVisibility(View.VISIBLE);
                llStation.setVisibility(View.VISIBLE);
            } else {
                tvStation.setVisibility(View.GONE);
                llStation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each switch records 1 or 0 on the presenter's entity and sets its own opened state; nothing
     * is sent until save.
     */
    private void initSwitch() {

        switchListen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(View view) {
                mPresenter.switchListen(1);
                switchListen.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                mPresenter.switchListen(0);
                switchListen.setOpened(false);
            }
        });

        switchWay.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(View view) {
                // Turning same-way on is refused, and the switch forced back off, when no uses
                // remain or no address is set; times is checked first, so with both missing only
                // the uses message shows.
                if (times <= 0) {
                    toast("今日顺路次数已用完");
                    switchWay.setOpened(false);
                } else if (TextUtils.isEmpty(address)) {
                    toast("请先设置地址");
                    switchWay.setOpened(false);
                } else {
                    mPresenter.switchWay(1);
                    switchWay.setOpened(true);
                }

            }

            @Override
            public void toggleToOff(View view) {
                mPresenter.switchWay(0);
                switchWay.setOpened(false);
            }
        });

        switchStation.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(View view) {
                mPresenter.switchStation(1);
                switchStation.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                mPresenter.switchStation(0);
                switchStation.setOpened(false);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrderSettingComponent.builder()
                .appComponent(getAppComponent())
                .orderSettingModule(new OrderSettingModule(this))
                .build().inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on every resume lets the presenter apply the cached address when the screen
        // returns to the foreground, for example after AddressActivity closes.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    /**
     * Shared listener for the start and end SelectViews; taps on any other view are ignored.
     */
    @Override
    public void onClick(SelectView selectView) {
        switch (selectView.getId()) {
            case R.id.sv_start:
                mPresenter.selectStart();
                break;
            case R.id.sv_end:
                mPresenter.selectEnd();
                break;
        }
    }

    @Override
    public void onDelete(SelectView selectView) {
        // Clears the stored time for the deleted start or end field.
        switch (selectView.getId()) {
            case R.id.sv_start:
                mPresenter.clearStart();
                break;
            case R.id.sv_end:
                mPresenter.clearEnd();
                break;
        }
    }

    @Override
    public void changeStart(String start) {
        mSvStart.setText(start);
    }

    @Override
    public void changeEnd(String end) {
        mSvEnd.setText(end);
    }

    @Override
    public void setSsConfigPosition(int position) {
        // position comes from the presenter's getRelatedPosition, 0 to 3.
        mSsConfig.setPosition(position);
    }

    @Override
    public void setAppointTimeDisplay(int remindType) {
        // Type 2 hides the appointment tag rows; every other type shows them.
        int visibility = remindType == 2 ? View.GONE : View.VISIBLE;
        mTvTag.setVisibility(visibility);
        mLayoutTag.setVisibility(visibility);
    }

    @OnClick({R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                mPresenter.reqSaveRemindType();
                break;
        }
    }


    @Override
    public void saveRemindTypeSuccess() {
        SpeechUtil.speech(getContext(), "完成设置");
        getActivity().finish();
    }

    @Override
    public void showRemindType(OrderListenerEntity entity) {
        // Each switch is on only when its entity field equals exactly 1.
        switchListen.setOpened(entity.listenDown == 1);
        switchWay.setOpened(entity.sameWayModel == 1);
        switchStation.setOpened(entity.rejectStationOrder == 1);

    }

    @Override
    public void changeAddress(String address) {
        // Stored before the empty check, so an empty address still blocks same-way while the label
        // keeps its previous text and colour.
        this.address = address;
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setTextColor(getResources().getColor(R.color.white));
            tvAddress.setText(address);
        }
    }

    @Override
    public void setRemainingTimes(Integer remainingTimes) {
        // A null count leaves the previous value, so times keeps its default 0 if the server never
        // sends one.
        if (remainingTimes != null) {
            times = remainingTimes;
        }
    }
}
