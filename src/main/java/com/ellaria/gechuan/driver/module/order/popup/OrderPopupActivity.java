/*
 * Hosts one OrderPopupFragment that shows an order offered to the driver. Callers launch it
 * through a start method, which packs the order id, an optional main order id and an assign flag
 * into the Intent. onCreate reads these back and passes them to the fragment. onAttachFragment
 * keeps a reference to the fragment so that onCreate adds one only when none is attached yet.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class OrderPopupActivity extends BaseActivity {
    OrderPopupFragment mFragment;

    public static final String KEY_ASSIGN = "ASSIGN";
    public static final String KEY_ORDER_UUID = "ORDER_UUID";
    public static final String KEY_MAIN_ORDER_UUID = "KEY_MAIN_ORDER_UUID";

    /**
     * Leaves KEY_MAIN_ORDER_UUID out, so onCreate reads null for the main order id and the
     * fragment gets null.
     */
    public static void start(Context context, String orderUuid, boolean isAssign) {
        Intent i = new Intent(context, OrderPopupActivity.class);
        i.putExtra(KEY_ORDER_UUID, orderUuid);
        i.putExtra(KEY_ASSIGN, isAssign);
        context.startActivity(i);
    }

    public static void start(Context context, String orderUuid, String mainOrderUuid, boolean isAssign) {
        Intent i = new Intent(context, OrderPopupActivity.class);
        i.putExtra(KEY_ORDER_UUID, orderUuid);
        i.putExtra(KEY_ASSIGN, isAssign);
        i.putExtra(KEY_MAIN_ORDER_UUID, mainOrderUuid);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);

        String orderUuid = getIntent().getStringExtra(KEY_ORDER_UUID);
        String mainOrderUuid = getIntent().getStringExtra(KEY_MAIN_ORDER_UUID);
        // A launch without the flag is treated as not assigned.
        boolean isAssign = getIntent().getBooleanExtra(KEY_ASSIGN, false);
        // On recreation, the restored fragment attaches during super.onCreate, which sets
        // mFragment, so no second fragment is added.
        if (mFragment == null) {
            addFragment(R.id.fragment_container, OrderPopupFragment.newInstance(orderUuid, mainOrderUuid, isAssign));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the popup fragment is recorded; any other attached fragment leaves mFragment
        // unchanged.
        if (fragment instanceof OrderPopupFragment) {
            mFragment = (OrderPopupFragment) fragment;
        }
    }
}
