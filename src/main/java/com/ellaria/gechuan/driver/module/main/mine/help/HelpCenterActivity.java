/*
 * Hosts the help-center screen: actionStart opens it from any Context, and onCreate puts one
 * HelpCenterFragment into fragment_container.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class HelpCenterActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    private HelpCenterFragment mHelpCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        // A new fragment is added only while no HelpCenterFragment has been recorded, either by
        // this method or by onAttachFragment.
        if (mHelpCenterFragment == null) {
            mHelpCenterFragment = HelpCenterFragment.newInstance();
            addFragment(R.id.fragment_container, mHelpCenterFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at whichever HelpCenterFragment gets attached to this activity,
        // so the field and the shown fragment match.
        if (fragment instanceof HelpCenterFragment) {
            mHelpCenterFragment = (HelpCenterFragment) fragment;
        }
    }
}
