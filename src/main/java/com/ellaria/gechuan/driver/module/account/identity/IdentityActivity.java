/*
 * Hosts IdentityFragment and passes it the phone number and first-login flag from the launching
 * intent's PHONE and ISFIRSTLOGIN extras.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class IdentityActivity extends BaseActivity {
    private IdentityFragment mIdentityFragment;

    public static void actionStart(Context context, String phone, boolean isFirstLogin) {
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        // The field is null on a fresh onCreate. It is already set only when onAttachFragment ran
        // during super.onCreate, which happens when the system restores the fragment; in that case
        // no second fragment is added.
        if (mIdentityFragment == null) {
            // A missing flag defaults to false, which takes the fragment's forgot-password path.
            mIdentityFragment = IdentityFragment.newInstance(getIntent().getStringExtra("PHONE"), getIntent().getBooleanExtra("ISFIRSTLOGIN", false));
            addFragment(R.id.fragment_container, mIdentityFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof IdentityFragment) {
        	mIdentityFragment = (IdentityFragment) fragment;
        }
    }

}
