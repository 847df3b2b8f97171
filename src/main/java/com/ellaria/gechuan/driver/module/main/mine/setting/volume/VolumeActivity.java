/*
 * Hosts the volume settings fragment in its fragment container. actionStart is how callers open
 * this screen from any Context.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class VolumeActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, VolumeActivity.class);
        context.startActivity(intent);
    }

    private VolumeFragment mVolumeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        // The field is null on a fresh instance unless onAttachFragment has already stored a
        // restored VolumeFragment, in which case no second fragment is added.
        if (mVolumeFragment == null) {
            mVolumeFragment = VolumeFragment.newInstance();
            addFragment(R.id.fragment_container, mVolumeFragment);
        }
    }

    /**
     * Keeps mVolumeFragment pointing at any VolumeFragment the system attaches, including one
     * restored from saved state.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof VolumeFragment) {
            mVolumeFragment = (VolumeFragment) fragment;
        }
    }
}
