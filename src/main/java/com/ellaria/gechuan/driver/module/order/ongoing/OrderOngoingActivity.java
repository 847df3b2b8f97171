/*
 * Shows an order in progress as two stacked fragments, with order actions over a navigation map.
 * start() passes the order UUID under the ORDER_UUID extra and onCreate reads it back. Each
 * fragment is added only while its field is still null, and onAttachFragment fills those fields as
 * fragments attach.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.module.amap.ANavigateFragment;

/**
 * 行程中界面：上层为订单操作，下层为导航地图
 */
public class OrderOngoingActivity extends BaseActivity {
    ANavigateFragment mNavigateFragment;
    OrderOngoingFragment mOrderOngoingFragment;

    /**
     * 启动当前页面
     *
     * @param context
     * @param orderUuid
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // On a fresh start both fields are null, so both fragments are added. The checks rely on
        // onAttachFragment having already recorded any fragment the system restored, so that no
        // duplicate is added.
        if (mNavigateFragment == null)
            addFragment(R.id.map_container, ANavigateFragment.newInstance());
        if (mOrderOngoingFragment == null)
            addFragment(R.id.order_container, OrderOngoingFragment.newInstance(orderUuid));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof ANavigateFragment)
            mNavigateFragment = (ANavigateFragment) fragment;
        else if (fragment instanceof OrderOngoingFragment)
            mOrderOngoingFragment = (OrderOngoingFragment) fragment;
    }
}
