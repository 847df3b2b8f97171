/*
 * Shows the fare breakdown of one order: the total price, an optional trip-type label, and a list
 * of cost items, with a link to the pricing rules page. The screen opens through one of two
 * actionStart methods, given either a full OrderCostEntity or just a price and a flag. onCreate
 * shows that data at once, then asks PriceDetailPresenter for fresher data, which comes back
 * through setDisplay. The request made depends on AppConfig's car type and the flag. The presenter
 * is subscribed in onResume and unsubscribed in onStop.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import com.ellaria.gechuan.driver.module.order.price.dagger.PriceDetailModule;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.utils.TypeUtils;

import javax.inject.Inject;

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {

    @Inject
    PriceDetailPresenter mPresenter;

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.ll_additional)
    LinearLayout mLlAdditional;

    private PriceDetailAdapter mAdapter;
    /**
     * Starts empty but is replaced in onCreate by the ORDER_UUID extra, which is null if the extra
     * was never set.
     */
    private String mOrderUuid = "";

    /**
     * This variant leaves the CONFIG and PRICE extras unset, so onCreate reads the flag as false.
     */
    public static void actionStart(Context context, String orderUuid, OrderCostEntity entity) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PARAMS", entity);
        context.startActivity(intent);
    }

    /**
     * @param preCalculate 为 true 时请求实时计价
     */
    public static void actionStart(Context context, String orderUuid, boolean preCalculate, double price) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("CONFIG", preCalculate);
        intent.putExtra("PRICE", price);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);

        // Injection has to come before the next lines, which use mPresenter.
        DaggerPriceDetailComponent.builder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build().inject(this);

        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);

        mAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // When only a price was passed, a blank entity holding just that total is shown until the
        // presenter replies. PRICE defaults to 0 if it is missing.
        OrderCostEntity value = (OrderCostEntity) getIntent().getSerializableExtra("PARAMS");

        if (value == null) {
            value = new OrderCostEntity();
            value.totalFare = getIntent().getDoubleExtra("PRICE", 0d);
        }
        setDisplay(value);
        // The additional-fee section is hidden whichever way the screen was opened.
        mLlAdditional.setVisibility(View.GONE);

        boolean preCalculate = getIntent().getBooleanExtra("CONFIG", false);
        // When the type is neither special nor express, fare items are requested and the rules
        // link is hidden and disabled. Otherwise the flag chooses between getRealtimeFare (true)
        // and reqOrderFare (false).
        if (!AppConfig.isSpecial() && !AppConfig.isExpress()) {
            mPresenter.reqFareItems();
            mTvRule.setVisibility(View.GONE);
            mTvRule.setEnabled(false);
        } else {//专车、快车
            if (preCalculate) {
                mPresenter.getRealtimeFare();
            } else {
                mPresenter.reqOrderFare();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing again on each resume pairs with the unsubscribe in onStop.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_rule:
                String priceRules = mPresenter.getPriceRules();
                // TextUtils.isEmpty treats null and "" alike, so either one shows the toast and
                // opens nothing.
                if (TextUtils.isEmpty(priceRules)) {
                    toast("未获取到计价规则");
                    break;
                }
                // The URL is APP_DOMAIN, then the rules path, then "&orderUuid=" and the id. The
                // "&" assumes the rules path already has a query part.
                priceRules = ApiConfig.APP_DOMAIN + priceRules + "&orderUuid=" + mOrderUuid;
                H5Activity.actionStart(this, H5Type.PRICE_RULE, priceRules);
                break;
        }
    }

    @Override
    public void setDisplay(OrderCostEntity entity) {
        // A null entity is ignored, and the screen keeps what it was showing.
        if (entity == null) {
            return;
        }
        // The total is shown as TypeUtils.getValue2's text followed by 元.
        mTvPrice.setText(TypeUtils.getValue2(entity.totalFare) + "元");

        // typeTrip 4 shows 送机 and 5 shows 接机. Any other value leaves the label as it was, visible
        // or not.
        if (4 == entity.typeTrip) {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText("送机");
        } else if (5 == entity.typeTrip) {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText("接机");
        }
        // The list takes the entity's cost items through the adapter's setAll.
        mAdapter.setAll(entity.costItems);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
