/*
 * Screen that hosts the driver center fragment. It inflates a layout holding the fragment
 * container and adds the fragment once. The fragment reference is captured in onAttachFragment
 * whenever a DriverCenterFragment attaches.
 */
package com.ellaria.gechuan.driver.module.account.center;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class DriverCenterActivity extends BaseActivity {
    DriverCenterFragment mDriverCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);
        // A fragment restored after recreation attaches during super.onCreate and sets the field
        // here, so the check avoids adding a second copy; setContentView runs first so the
        // container exists.
        if (mDriverCenterFragment == null) {
            addFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverCenterFragment) {
            mDriverCenterFragment = (DriverCenterFragment) fragment;
        }
    }
}
