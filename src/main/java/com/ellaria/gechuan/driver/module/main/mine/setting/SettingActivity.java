/*
 * Hosts the settings screen. actionStart opens it, onCreate inflates the container and adds a
 * SettingFragment, and onAttachFragment keeps the field pointing at whichever SettingFragment gets
 * attached.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class SettingActivity extends BaseActivity {

    private SettingFragment mSettingFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // When the activity is recreated, super.onCreate reattaches the saved fragment and
        // onAttachFragment sets this field first, so this check avoids adding a second copy.
        if (mSettingFragment == null) {
            mSettingFragment = SettingFragment.newInstance();
            addFragment(R.id.fragment_container, mSettingFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingFragment) {
            mSettingFragment = (SettingFragment) fragment;
        }
    }

}
