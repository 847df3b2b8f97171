/*
 * Hosts the carpool pool list screen: start launches it from any Context, and onCreate inflates
 * activity_pool and adds one CarpoolPoolFragment into fragment_container. onAttachFragment keeps
 * mPoolFragment pointing at whichever CarpoolPoolFragment the fragment manager attaches.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

import javax.inject.Inject;

public class CarpoolPoolActivity extends BaseActivity {

    @Inject
    CarpoolPoolPresenter mPoolPresenter;
    CarpoolPoolFragment mPoolFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarpoolPoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool);
        // Fragments restored by super.onCreate pass through onAttachFragment first, which sets
        // mPoolFragment, so this check keeps a recreated activity from adding a second list
        // fragment.
        if (mPoolFragment == null) {
            mPoolFragment = CarpoolPoolFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, mPoolFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CarpoolPoolFragment){
            mPoolFragment = (CarpoolPoolFragment) fragment;
        }
    }
}
