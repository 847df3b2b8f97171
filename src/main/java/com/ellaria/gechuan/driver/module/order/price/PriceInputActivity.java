/*
 * Lets the driver enter the meter fare and an optional extra charge for an order, shows their sum
 * on the confirm button while typing, and submits both amounts through the presenter. start puts
 * the order uuid and an optional passenger into the intent. onCreate binds the views, injects a
 * presenter whose view is this activity, then copies the uuid into that presenter. Text changes in
 * either field call onText. A click with a non-zero meter value sends the update and opens the
 * price selection screen, and updateFareSuccess later posts two events and closes this screen.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.ellaria.gechuan.driver.module.order.price.dagger.PriceInputModule;
import com.ellaria.gechuan.driver.module.vo.PassengerVO;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.util.PointFilter;
import com.ellaria.gechuan.utils.ToastUtil;
import com.ellaria.gechuan.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入金额
 */
public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    @Inject
    PriceInputPresenter mPresenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.et_meter)
    EditText mEtMeter;
    @BindView(R.id.et_additional)
    EditText mEtAdditional;
    @BindView(R.id.btn_check)
    TextView mBtnCheck;
    /**
     * Taken from the ORDER_UUID extra in initData and passed to the presenter and to the price
     * selection screen.
     */
    private String mOrderUuid;
    private String mFare;
    private PassengerVO mPassengerVO;
    private String mOtherFare;

    /**
     * 启动
     * @param context
     */
    public static void start(Context context, String orderUuid, PassengerVO passengerVO) {
        Intent intent = new Intent(context,PriceInputActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        // The passenger is optional; when it is absent, initData leaves mPassengerVO null.
        if(passengerVO != null){
            intent.putExtra("PARAMS", passengerVO);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);
        // Binding must come before initView, which sets filters on the bound fields.
        ButterKnife.bind(this);

        // PriceInputModule receives this activity, so the injected presenter reports results back
        // to it as its view.
        DaggerPriceInputComponent
                .builder()
                .appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build()
                .inject(this);

        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Both fields get the same PointFilter(1, 10000) rule, so they accept the same input.
        mEtMeter.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        mEtAdditional.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        mHeadView.setLeftVisibility(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Object object = getIntent().getSerializableExtra("PARAMS");
        if(object != null){
            mPassengerVO = (PassengerVO) object;
        }
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");

        // The presenter must hold the uuid before updateFare runs, because it sends its stored
        // value rather than taking one as an argument.
        mPresenter.setOrderUuid(mOrderUuid);

    }

    /**
     * Called on every change in either field; s is the full text of whichever field changed.
     */
    public void onText(CharSequence s)
    {
        // Only the meter field can enable the button; text in the extra charge field alone leaves
        // it disabled.
        mBtnCheck.setEnabled(mEtMeter.getText().length() > 0);
        // Because s can come from either field, clearing the extra charge resets the label here,
        // but the branch below rewrites it whenever the meter field still has text.
        if(s.length() <= 0){
            mBtnCheck.setText(R.string.price_check_button);
        }

        if(!TextUtils.isEmpty(mEtMeter.getText().toString().trim())){
            Double fare = Double.valueOf(mEtMeter.getText().toString().trim());
            if(!TextUtils.isEmpty(mEtAdditional.getText().toString().trim())){
                Double otherFare = Double.valueOf(mEtAdditional.getText().toString().trim());
                // Example: a meter value of 25.5 and an extra charge of 4 give 29.5, which is
                // formatted into price_check_total.
                mBtnCheck.setText(getString(R.string.price_check_total,fare+otherFare+""));
            }else{
                // With no extra charge only the meter value is shown, and because it is formatted
                // from a Double, 25 appears as 25.0.
                mBtnCheck.setText(getString(R.string.price_check_total,fare+""));
            }
        }
    }

    @OnClick({R.id.btn_check})
    public void onClick(View view) {

        //计价器
        mFare = mEtMeter.getText().toString().trim();

        //其他费用
        mOtherFare = mEtAdditional.getText().toString().trim();
        // An empty field counts as 0, so leaving the extra charge blank submits 0.0.
        Double otherFare = !TextUtils.isEmpty(mOtherFare)? Double.valueOf(mOtherFare):0;
        double mFareDouble = !TextUtils.isEmpty(this.mFare)? Double.valueOf(this.mFare):0;

        // A meter fare that is empty, or typed as 0 or 0.00, only shows the warning toast and
        // submits nothing.
        if(mFareDouble == 0){
            ToastUtil.getInstance().toast(getResources().getString(R.string.price_input_warn));
        }else{
            // updateFare returns at once, so the price selection screen opens without waiting for
            // the server; this screen closes later, in updateFareSuccess.
            mPresenter.updateFare(mFareDouble,otherFare.doubleValue());

            PriceSelectActivity.actionStart(this,mOrderUuid);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void updateFareSuccess(String orderUuid,double fare,Double otherFare) {
        // Two events are posted before the screen finishes: a SocketEvent, then an OrderEvent
        // carrying the uuid and the total, for example 25.5 + 4.0 = 29.5.
        EventBus.getDefault().post(new SocketEvent(106, 3));

        EventBus.getDefault().post(new OrderEvent(1, orderUuid,fare + otherFare));
        this.finish();
    }
}
