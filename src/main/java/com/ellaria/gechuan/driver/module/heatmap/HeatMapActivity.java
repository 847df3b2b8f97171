/*
 * Hosts the heat map screen. start() launches it from any Context, and onCreate sets the layout
 * and adds a new HeatMapFragment to fragment_container only when no fragment is held yet.
 * onAttachFragment records whichever HeatMapFragment actually attaches.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class HeatMapActivity extends BaseActivity {

    HeatMapFragment mHeatMapFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, HeatMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat_map);

        if (mHeatMapFragment == null) {
            mHeatMapFragment = HeatMapFragment.newInstance();
            addFragment(R.id.fragment_container, mHeatMapFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // On recreation, restored fragments attach during super.onCreate, so the field is set
        // before the null check in onCreate and a second fragment is not added.
        if (fragment instanceof HeatMapFragment) {
            mHeatMapFragment = (HeatMapFragment) fragment;
        }
    }
}
