/*
 * Shows the fare check screen, where a driver reviews an order's computed charges, adds highway,
 * parking and other fees, and slides to confirm the fare. onCreate binds views, builds the Dagger
 * graph that injects the presenter, and gives the presenter the order UUID from the launching
 * intent. The presenter then pushes the cost breakdown through setDisplay and reports the outcome
 * through confirmFareSuccess or resetBtnDisplay. Text watchers update the three fee fields, and
 * the slider shows them summed with the order total. EventBus registration and presenter
 * subscription are tied to onResume and onPause, so fee-list refreshes only arrive while the
 * screen is in the foreground.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import com.ellaria.gechuan.driver.module.order.price.dagger.PriceCheckModule;
import com.ellaria.gechuan.driver.module.vo.PassengerVO;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.util.PointFilter;
import com.ellaria.gechuan.driver.widget.SlideView;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:收费核价页面
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    /**
     * Set by the injection in onCreate and null until then, so no presenter call may run before
     * that step.
     */
    @Inject
    PriceCheckPresenter mPresenter;

    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.slide_view) SlideView mSlideView;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_check_detail) TextView mTvCheckDetail;
    @BindView(R.id.tv_rule) TextView mTvRule;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    @BindView(R.id.rl_highspeed) RelativeLayout mRlHighspeed;
    @BindView(R.id.rl_parking) RelativeLayout mRlParking;
    @BindView(R.id.rl_other) RelativeLayout mRlOther;

    @BindView(R.id.et_highspeed) EditText mEtHighspeed;
    @BindView(R.id.et_parking) EditText mEtParking;
    @BindView(R.id.et_other) EditText mEtOther;

    private PriceDetailAdapter mAdapter;

    /**
     * Null until the presenter's first setDisplay; tapping the detail link before that passes null
     * to PriceDetailActivity.
     */
    OrderCostEntity mOrderCostEntity;

    /**
     * totalFee is the order fare from the latest cost entity. The other three are the driver's
     * extra fees, each 0.0 when its field is empty. All four hold whole-number values on the fee
     * side, because the watchers parse with Integer.parseInt.
     */
    private double totalFee, mParkingFee, mHighSpeedFee, mOtherFee;

    private String mOrderUuid;

    private PassengerVO mPassengerVO;

    private CustomizeDialog mContactDialog;

    /**
     * Starts the screen with the order UUID. The passenger extra is added only when non-null;
     * otherwise onCreate reads it back as null.
     */
    public static void actionStart(Context context, String uuid, PassengerVO passengerVO) {
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        if (passengerVO != null) intent.putExtra("PARAMS", passengerVO);
        context.startActivity(intent);
    }

    /**
     * The slider listener converts each fee to the nullable Integer the presenter expects: a fee
     * of 0.0 becomes null, while 15.0, for example, becomes 15. Views must be bound first because
     * the header and slider are used right after. Injection must come before setOrderUuid, which
     * needs mPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        ButterKnife.bind(this);

        mHeadView.setLeftVisibility(false);

        mTvCheckDetail.setVisibility(View.VISIBLE);
        mHeadView.getRightTextView().setOnClickListener(v -> {
            contactCustom();
        });

        DaggerPriceCheckComponent.builder()
                .appComponent(getAppComponent())
                .priceCheckModule(new PriceCheckModule(this))
                .build()
                .inject(this);

        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");

        //设置uuid，用于查询当前订单收费添加清单
        mPresenter.setOrderUuid(mOrderUuid);

        initAdapter();

        //滑动滑块进行核价
        mSlideView.setOnSlideListener(() -> mPresenter.confirmFare(
                (mHighSpeedFee == 0.0 ? null : (int) mHighSpeedFee),
                (mParkingFee == 0.0 ? null : (int) mParkingFee),
                (mOtherFee == 0.0 ? null : (int) mOtherFee)));

        // Read after injection and listener setup; it is null when the launcher passed no
        // passenger.
        mPassengerVO = (PassengerVO) getIntent().getSerializableExtra("PARAMS");
        initEditText();
    }

    private void contactCustom() {

        // Dismisses any visible dialog first, so repeated taps on the header's right text never
        // stack dialogs.
        if (mContactDialog != null && mContactDialog.isShow()) {
            mContactDialog.dismiss();
        }

        // The number shown falls back to the contact_phone string resource when the presenter's
        // service number is null or empty; TextUtils.isEmpty covers both cases.
        mContactDialog = new CustomizeDialog(this)
                .builder()
                .setTitle("联系客服")
                .setContent(TextUtils.isEmpty(mPresenter.getServiceTel()) ?
                                getResources().getString(R.string.contact_phone) :
                                mPresenter.getServiceTel())
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    // The number is looked up again at tap time, so if the presenter's number
                    // changes while the dialog is open, the new one is dialed rather than the one
                    // displayed.
                    PhoneUtils.skip(PriceCheckActivity.this, TextUtils.isEmpty(
                            mPresenter.getServiceTel()) ?
                            getResources().getString(R.string.contact_phone) :
                            mPresenter.getServiceTel());
                })
                .setCancelListener("取消", CustomizeDialog::dismiss);
        mContactDialog.show();
    }

    /**
     * Back presses are swallowed and the left header button is hidden in onCreate, so the driver
     * leaves this screen through fare confirmation, which calls finish.
     */
    @Override
    public void onBackPressed() {
    }

    private void initAdapter() {
        mAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEditText() {
        mEtHighspeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke re-derives the fee from the whole field, and an empty or blank field
            // resets it to 0.0. For example, with totalFee 30.0, highway 10 and parking 5, the
            // price text shows 30.0元 while the slider shows 45.0元. The other two watchers follow
            // the same steps for their own fields.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String changedStr = s.toString().trim();
                if (changedStr.length() <= 0) {
                    mHighSpeedFee = 0.0;
                } else {
                    mHighSpeedFee = (double) Integer.parseInt(changedStr);
                }
                double total = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                // The price text keeps showing only the order fare, and the extras appear only in
                // the slider total. The pattern %.01f prints one decimal place.
                mTvPrice.setText(String.format(Locale.CHINA, "%.01f", totalFee) + "元");
                mSlideView.setPrice(String.format(Locale.CHINA, "%.01f", total) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtParking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String changedStr = s.toString().trim();
                if (changedStr.length() <= 0) {
                    mParkingFee = 0.0;
                } else {
                    mParkingFee = (double) Integer.parseInt(changedStr);
                }
                double total = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText(String.format(Locale.CHINA, "%.01f", totalFee) + "元");
                mSlideView.setPrice(String.format(Locale.CHINA, "%.01f", total) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String changedStr = s.toString().trim();
                if (changedStr.length() <= 0) {
                    mOtherFee = 0.0;
                } else {
                    mOtherFee = (double) Integer.parseInt(changedStr);
                }
                double total = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText(String.format(Locale.CHINA, "%.01f", totalFee) + "元");
                mSlideView.setPrice(String.format(Locale.CHINA, "%.01f", total) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A separate PointFilter is attached to each field; setFilters replaces any filters the
        // layout may declare.
        mEtHighspeed.setFilters(new InputFilter[]{new PointFilter()});
        mEtParking.setFilters(new InputFilter[]{new PointFilter()});
        mEtOther.setFilters(new InputFilter[]{new PointFilter()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregistration in onPause, so this activity never receives
        // bus events while paused; the presenter's subscriptions follow the same window.
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mPresenter.unsubscribe();
    }

    /**
     * Tapping a fee row highlights only that row through setEditBack. A click on et_highspeed
     * matches no case here; its highlight comes from onTouch.
     */
    @OnClick({R.id.rl_highspeed, R.id.rl_parking, R.id.rl_other, R.id.tv_check_detail, R.id.et_highspeed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_highspeed:
                setEditBack(true, false, false);
                break;
            case R.id.rl_parking:
                setEditBack(false, true, false);
                break;
            case R.id.rl_other:
                setEditBack(false, false, true);
                break;
            //查看收费详情
            case R.id.tv_check_detail:
                PriceDetailActivity.actionStart(this, mOrderUuid, mOrderCostEntity);
                break;
        }
    }

    /**
     * Highlights the touched field's row on ACTION_DOWN and returns false, so the EditText still
     * handles the touch itself and gains focus.
     */
    @OnTouch({R.id.et_highspeed, R.id.et_parking, R.id.et_other})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.et_highspeed:
                        setEditBack(true, false, false);
                        break;
                    case R.id.et_parking:
                        setEditBack(false, true, false);
                        break;
                    case R.id.et_other:
                        setEditBack(false, false, true);
                        break;
                }
                break;
        }
        return false;
    }

    //设置背景
    private void setEditBack(boolean highSpeed, boolean parking, boolean other) {
        // Exactly one flag is true at each call site in this class, so one row is marked selected
        // and the other two are cleared.
        mRlHighspeed.setSelected(highSpeed);
        mRlParking.setSelected(parking);
        mRlOther.setSelected(other);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Called with each cost result from the presenter. It replaces the stored entity and fare,
     * recomputes the slider total with the fees already entered, and swaps the list contents.
     */
    @Override
    public void setDisplay(OrderCostEntity cost) {
        mOrderCostEntity = cost;
        totalFee = cost.totalFare;
        double total = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
        mTvPrice.setText(String.format(Locale.CHINA, "%.01f", totalFee) + "元");
        mSlideView.setPrice(String.format(Locale.CHINA, "%.01f", total) + "元");

        //设置合计收费明细
        mAdapter.setAll(cost.costItems);
    }

    /**
     * Posts a SocketEvent built with the arguments 106 and 3 on the default bus, then closes the
     * screen.
     */
    @Override
    public void confirmFareSuccess() {
        EventBus.getDefault().post(new SocketEvent(106, 3));
        finish();
    }

    /**
     * Returns the slider to its start position so the driver can slide again.
     */
    @Override
    public void resetBtnDisplay() {
        mSlideView.resetView();
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause. Event types other than
     * 3007 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if (event.type == 3007) {
            //刷新收费列表
            mPresenter.reqFareItems();
        }
    }
}
