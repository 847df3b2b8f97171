/*
 * Hosts the order-detail screen as two fragments, an order panel and a map, each added to its own
 * container on first creation. The start overloads put the order UUID, and optionally a REFRESH
 * flag, into the intent, and onCreate passes both to OrderDetailFragment. onAttachFragment records
 * each fragment as it attaches. onNewIntent forwards a new UUID to the existing detail fragment
 * instead of rebuilding the screen.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.module.amap.AMapFragment;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BaseActivity {
    AMapFragment mAMapFragment;
    OrderDetailFragment mOrderDetailFragment;

    /**
     * 启动当前页面
     *
     * @param context
     * @param orderUuid
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // The "ORDER_UUID" key must match the one read in onCreate and onNewIntent.
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    /**
     * 启动当前页面
     *
     * @param context
     * @param orderUuid
     * @param isFirst
     */
    public static void start(Context context, String orderUuid, boolean isFirst) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        // Only this overload sets REFRESH; when the screen is started through the other one,
        // onCreate reads the default false.
        intent.putExtra("REFRESH", isFirst);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String orderUuid = intent.getStringExtra("ORDER_UUID");
        // Only the UUID is read here; a REFRESH extra on the new intent is ignored.
        mOrderDetailFragment.refreshOrder(orderUuid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        boolean refresh = getIntent().getBooleanExtra("REFRESH", false);
        // Fragments restored during super.onCreate pass through onAttachFragment first and set
        // these fields, so the null checks keep them from being added a second time.
        if (mOrderDetailFragment == null)
            addFragment(R.id.order_container, OrderDetailFragment.newInstance(orderUuid, refresh));
        if (mAMapFragment == null)
            addFragment(R.id.map_container, AMapFragment.newInstance());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof AMapFragment)
            mAMapFragment = (AMapFragment) fragment;
        else if (fragment instanceof OrderDetailFragment)
            mOrderDetailFragment = (OrderDetailFragment) fragment;
    }
}
