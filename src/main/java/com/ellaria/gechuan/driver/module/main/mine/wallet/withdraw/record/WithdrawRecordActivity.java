/*
 * Hosts the withdraw-record list in a single fragment; actionStart opens the screen from any
 * Context.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class WithdrawRecordActivity extends BaseActivity {

    private WithdrawRecordFragment mWithdrawRecordFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);
        // The field is non-null here only when a restored fragment attached during super.onCreate
        // and onAttachFragment captured it, which keeps a second fragment from being added after
        // recreation.
        if (mWithdrawRecordFragment == null) {
            mWithdrawRecordFragment = WithdrawRecordFragment.newInstance();
            addFragment(R.id.fragment_container, mWithdrawRecordFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at whichever record fragment the system attaches, including
        // restored ones.
        if (fragment instanceof WithdrawRecordFragment) {
            mWithdrawRecordFragment = (WithdrawRecordFragment) fragment;
        }
    }
}
