/*
 * Hosts the bill screen. actionStart opens the activity from any context, and onCreate inflates a
 * layout with a fragment container and places a BillFragment in it. onAttachFragment records
 * whichever BillFragment gets attached, so the field points at the live instance.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class BillActivity extends BaseActivity {

    private BillFragment mBillFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);

        // The check depends on onAttachFragment having set the field for a fragment restored
        // during super.onCreate; without it, recreation would add a second BillFragment.
        if (mBillFragment == null) {
            mBillFragment = BillFragment.newInstance();
            addFragment(R.id.fragment_container, mBillFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BillFragment) {
            mBillFragment = (BillFragment) fragment;
        }
    }

}
