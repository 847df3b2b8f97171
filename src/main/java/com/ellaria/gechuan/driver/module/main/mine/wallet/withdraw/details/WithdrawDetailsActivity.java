/*
 * Hosts WithdrawDetailsFragment for one withdrawal record. actionStart puts the cashUuid extra on
 * the intent, onCreate reads it back and adds the fragment, and onAttachFragment keeps the field
 * pointing at whichever fragment instance is attached.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class WithdrawDetailsActivity extends BaseActivity {

    private WithdrawDetailsFragment mWithdrawDetailsFragment;

    /**
     * The extra key must match the one onCreate reads; a null cashUuid is passed through
     * unchanged.
     */
    public static void actionStart(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        intent.putExtra("cashUuid", cashUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        // After recreation, super.onCreate restores the saved fragment and onAttachFragment has
        // already stored it, so this check keeps a second copy out of the container.
        if (mWithdrawDetailsFragment == null) {
            mWithdrawDetailsFragment = WithdrawDetailsFragment.newInstance(getIntent().getStringExtra("cashUuid"));
            addFragment(R.id.fragment_container, mWithdrawDetailsFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof WithdrawDetailsFragment) {
            this.mWithdrawDetailsFragment = (WithdrawDetailsFragment) fragment;
        }
    }
}
