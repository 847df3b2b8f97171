/*
 * Shows the payment sheet for one order. It reads the order id and price from the launch intent,
 * shows the price, and shows only the payment options that the pay config allows for the current
 * driver type. Taps go to the presenter, which reports back through paySuccess, payFail,
 * startAlipay, startWxpay, showPriceInfo and close. onCreate binds the views, then injects the
 * presenter, then starts it. That order matters because the presenter's onCreate calls paySwitch
 * right away, and paySwitch touches the bound layouts.
 */
package com.ellaria.gechuan.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;
import com.ellaria.gechuan.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import com.ellaria.gechuan.driver.module.order.pay.dagger.OrderPayModule;
import com.ellaria.gechuan.driver.module.pay.AlipayUtils;
import com.ellaria.gechuan.driver.module.pay.WxPayUtils;
import com.ellaria.gechuan.driver.socket.SocketEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    @Inject
    OrderPayPresenter mPresenter;


    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.layout_wechat)
    LinearLayout mLayoutWechat;
    @BindView(R.id.view_weipay)
    View mViewWeipay;
    @BindView(R.id.layout_balance)
    LinearLayout mLayoutBalance;
    @BindView(R.id.view_balance)
    View mViewBalance;
    @BindView(R.id.layout_alipay)
    LinearLayout mLayoutAlipay;
    private String mOrderUuid;

    /**
     * The extra keys must match the ones onCreate reads. The price is stored as a double, so
     * onCreate must read it with getDoubleExtra.
     */
    public static void actionStart(Context context, String orderUuid, double price) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PRICE", price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // This must run before the presenter starts, because mPresenter.onCreate calls paySwitch,
        // which changes the visibility of these bound fields. If the order were swapped, those
        // fields would still be null.
        ButterKnife.bind(this);

        DaggerOrderPayComponent.builder()
                .appComponent(getAppComponent())
                .orderPayModule(new OrderPayModule(this))
                .build()
                .inject(this);

        // The presenter registers for bus events and pushes the pay config into paySwitch. The
        // order id is set only after this, so nothing here may depend on it.
        mPresenter.onCreate();

        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);
        // If the extra is missing, the default of 0 shows as "0.0元".
        double price = getIntent().getDoubleExtra("PRICE", 0);
        showPriceInfo(price);
        mHint.setText(getResources().getString(R.string.order_pay_notice));
    }

    @Override
    public void paySwitch(ConfigValueEntity.DriverPayBean driverPayBean) {
        // The list starts empty, so a driver type outside 1 to 4 leaves no channel and hides all
        // three options.
        List<Integer> channel = new ArrayList<>();
        switch (AppConfig.getDriverType()) {
            case 2:
                channel = driverPayBean.getSpecial().getChannel();
                break;
            case 1:
                channel = driverPayBean.getTaxi().getChannel();
                break;
            case 3:
                channel = driverPayBean.getJoin().getChannel();
                break;
            case 4:
                channel = driverPayBean.getExpress().getChannel();
                break;
        }
        // channel codes: 1 = wechat, 2 = alipay, 3 = balance
        if (channel.contains(3)) {
            // Balance and WeChat each toggle a row and a separate view together, while Alipay
            // toggles only its row.
            mLayoutBalance.setVisibility(View.VISIBLE);
            mViewBalance.setVisibility(View.VISIBLE);
        } else {
            mLayoutBalance.setVisibility(View.GONE);
            mViewBalance.setVisibility(View.GONE);
        }
        if (channel.contains(1)) {
            mLayoutWechat.setVisibility(View.VISIBLE);
            mViewWeipay.setVisibility(View.VISIBLE);
        } else {
            mLayoutWechat.setVisibility(View.GONE);
            mViewWeipay.setVisibility(View.GONE);
        }
        if (channel.contains(2)) {
            mLayoutAlipay.setVisibility(View.VISIBLE);
        } else {
            mLayoutAlipay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribe runs on each resume, and the matching unsubscribe runs when the screen stops.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This takes the presenter off the event bus. Otherwise it would keep receiving pay and
        // order events after the screen is gone.
        mPresenter.onDestroy();
    }

    @Override
    public void showPriceInfo(double price) {
        // The format keeps one decimal place, so 12.36 shows as "12.4元". The fixed locale keeps
        // the decimal point from changing with the device locale.
        mTvPrice.setText(String.format(Locale.CHINA, "%.01f", price) + "元");
    }

    @Override
    public void paySuccess() {
        toast("支付成功");
        // This tells other bus subscribers that the order was paid, with the order id as the last
        // argument.
        EventBus.getDefault().post(new SocketEvent(108,
                3,
                "SJZF", mOrderUuid));
        // Finishing one second later gives the toast time to appear. The Handler posts to the
        // looper of the thread that creates it.
        new Handler().postDelayed(this::finish, 1000);

    }

    @Override
    public void payFail() {
        toast("支付失败");
    }

    @Override
    public void startAlipay(String alipayInfo) {
        AlipayUtils.getInstance(this).pay(alipayInfo);
    }

    @Override
    public void startWxpay(WxpayInfo wxpayInfo) {
        WxPayUtils.getInstance(this).pay(wxpayInfo);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {
        finish();
    }


    /**
     * Each click comes through the debounced listeners set up by the view binding. The three pay
     * rows start a request, while the close icon and the background both just dismiss the sheet.
     */
    @OnClick({R.id.layout_wechat, R.id.layout_balance, R.id.layout_alipay, R.id.iv_close, R.id.view_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_wechat:
                mPresenter.reqPayByWeixin();
                break;
            case R.id.layout_balance:
                mPresenter.reqPayByBalance();
                break;
            case R.id.layout_alipay:
                mPresenter.reqPayByAlipay();
                break;
            case R.id.iv_close:
            case R.id.view_bg:
                finish();
                break;
        }
    }
}
