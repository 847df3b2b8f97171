/*
 * Lets the taxi driver choose how a finished order is paid. The order UUID arrives in the
 * ORDER_UUID extra and is handed to the injected presenter before the presenter's onCreate. The
 * presenter then drives the screen through setDisplay, openOrderPay and cashSuccess. The presenter
 * is subscribed between onResume and onPause and released in onDestroy.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.module.order.pay.OrderPayActivity;
import com.ellaria.gechuan.driver.module.order.price.dagger.DaggerPriceSelectComponent;
import com.ellaria.gechuan.driver.module.order.price.dagger.PriceSelectModule;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 出租车收款方式：乘客线上支付或现金收款
 */
public class PriceSelectActivity extends BaseActivity implements PriceSelectContract.View {

    @Inject
    PriceSelectPresenter mPresenter;

    private TextView mTvPrice;

    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, PriceSelectActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_select);

        // Injection must run before mPresenter is used below. The module receives this activity
        // when it is built.
        DaggerPriceSelectComponent.builder()
                .appComponent(getAppComponent())
                .priceSelectModule(new PriceSelectModule(this))
                .build()
                .inject(this);

        // The UUID is set before the presenter's onCreate is called, so anything that call starts
        // already sees the order.
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        mPresenter.onCreate();

        mTvPrice = findViewById(R.id.tv_price);
        //乘客线上支付：账单已发给乘客，回到订单等待支付
        findViewById(R.id.tv_online).setOnClickListener(v -> finish());
        // Cash is recorded only after the driver confirms in the dialog. Cancelling just dismisses
        // the dialog.
        findViewById(R.id.tv_cash).setOnClickListener(v -> new CustomizeDialog(this).builder()
                .setTitle("提醒")
                .setContent("确认已收到乘客支付的现金？")
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    mPresenter.receivedCash();
                })
                .setCancelListener("取消", CustomizeDialog::dismiss)
                .show());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setDisplay(OrderCostEntity cost) {
        double totalFare = cost.totalFare == null ? 0 : cost.totalFare;
        // A null totalFare shows as 0.0元. The format keeps one decimal, so 12.34 is shown as
        // 12.3元.
        mTvPrice.setText(String.format(Locale.CHINA, "%.01f", totalFare) + "元");
    }

    @Override
    public void openOrderPay(String orderUuid, double totalFare) {
        // Finishing here removes this screen from the back stack, so leaving the payment screen
        // does not return to it.
        OrderPayActivity.actionStart(this, orderUuid, totalFare);
        finish();
    }

    @Override
    public void cashSuccess() {
        toast("已确认收款");
        EventBus.getDefault().post(new SocketEvent(106, 3));
        // The fixed-code socket event is posted before finishing, so it goes out even though this
        // screen then closes.
        finish();
    }

    @Override
    public boolean isActive() {
        // Reports the view as inactive once finish() has begun, so callers can skip view updates
        // after that point.
        return !isFinishing();
    }
}
