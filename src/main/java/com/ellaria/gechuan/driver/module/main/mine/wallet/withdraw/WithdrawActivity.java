/*
 * Hosts the withdrawal screen: actionStart opens it, onCreate inflates the layout and adds a new
 * WithdrawFragment into the container, and onAttachFragment keeps the field pointing at the
 * attached fragment.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class WithdrawActivity extends BaseActivity {

    /**
     * Passes no extras, so the screen gets no input from the caller.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    private WithdrawFragment mWithdrawFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Only adds a fragment while no WithdrawFragment reference has been recorded.
        if (mWithdrawFragment == null) {
            mWithdrawFragment = WithdrawFragment.newInstance();
            addFragment(R.id.fragment_container, mWithdrawFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Records whichever WithdrawFragment the fragment manager attaches, so mWithdrawFragment
        // tracks the instance actually in use.
        if (fragment instanceof WithdrawFragment) {
            mWithdrawFragment = (WithdrawFragment) fragment;
        }
    }

}
