/*
 * Hosts the order-setting screen: start() opens it with no transition animation, and onCreate adds
 * an OrderSettingFragment into fragment_container unless one is already attached.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

/**
 * 设置界面
 */
public class OrderSettingActivity extends BaseActivity {
    OrderSettingFragment mOrderSettingFragment;

    /**
     * context must be an Activity; otherwise the cast below throws after startActivity has already
     * run.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderSettingActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);

        // On recreation super.onCreate restores the earlier fragment and onAttachFragment sets
        // this field first, so no second copy is added.
        if (mOrderSettingFragment == null) {
            addFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderSettingFragment) {
            mOrderSettingFragment = (OrderSettingFragment) fragment;
        }
    }
}
