/*
 * Hosts a DriverInfoFragment in its container. onAttachFragment records the fragment whenever one
 * attaches, and onCreate adds a new one only while none has been recorded.
 */
package com.ellaria.gechuan.driver.module.account.info;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class DriverInfoActivity extends BaseActivity {
    /**
     * Set only in onAttachFragment, and null until a DriverInfoFragment attaches.
     */
    DriverInfoFragment mDriverInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);
        // After recreation, a fragment restored by super.onCreate attaches before this check, so
        // the field is already set and no second copy is added.
        if (mDriverInfoFragment == null) {
            addFragment(R.id.fragment_container, DriverInfoFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverInfoFragment) {
            mDriverInfoFragment = (DriverInfoFragment) fragment;
        }
    }
}
