/*
 * Hosts the order pool list: it inflates a container layout, places a single PoolFragment in it,
 * and keeps a reference to whichever PoolFragment gets attached.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

import javax.inject.Inject;

public class PoolActivity extends BaseActivity {

    /**
     * Starts the screen without extras, matching the empty arguments PoolFragment.newInstance
     * sets.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PoolActivity.class);
        context.startActivity(starter);
    }

    @Inject
    PoolPresenter mPoolPresenter;

    PoolFragment mPoolFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool);

        // When the activity is recreated, super.onCreate reattaches the saved fragment and
        // onAttachFragment sets this field first, so the check stops a second PoolFragment from
        // being added on top.
        if (mPoolFragment == null) {
            mPoolFragment = PoolFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, mPoolFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PoolFragment) {
            mPoolFragment = (PoolFragment) fragment;
        }
    }
}
