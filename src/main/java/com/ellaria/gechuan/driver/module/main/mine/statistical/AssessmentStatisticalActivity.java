/*
 * Hosts the assessment statistics screen. actionStart() launches it, onCreate() sets the layout
 * and adds one fragment to the container, and onAttachFragment() keeps the field pointing at the
 * fragment that is actually attached.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

/**
 * 功能：考核统计
 */

public class AssessmentStatisticalActivity extends BaseActivity {

    private AssessmentStatisticalFragment mAssessmentStatisticalFragment;


    /**
     * No extras are put on the intent, so the screen loads its data by itself.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AssessmentStatisticalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_statistical);

        // When the activity is recreated, the restored fragment is reported through
        // onAttachFragment during super.onCreate, which sets the field, so this check stops a
        // second copy from being added.
        if (mAssessmentStatisticalFragment == null) {
            mAssessmentStatisticalFragment = AssessmentStatisticalFragment.newInstance();
            addFragment(R.id.fragment_container, mAssessmentStatisticalFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AssessmentStatisticalFragment) {
            mAssessmentStatisticalFragment = (AssessmentStatisticalFragment) fragment;
        }
    }
}
