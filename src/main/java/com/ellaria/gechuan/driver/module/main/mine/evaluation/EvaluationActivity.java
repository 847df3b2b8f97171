/*
 * Hosts the evaluation screen: actionStart launches it from any context, onCreate sets the layout
 * and adds an EvaluationFragment to the container, and onAttachFragment records any attached
 * EvaluationFragment in the field.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class EvaluationActivity extends BaseActivity {

    private EvaluationFragment mEvaluationFragment;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluation);

        // Adds a fragment only when none has been recorded yet, either here or through
        // onAttachFragment.
        if (mEvaluationFragment == null) {
            mEvaluationFragment = EvaluationFragment.newInstance();

            addFragment(R.id.fragment_container,mEvaluationFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof  EvaluationFragment) {
            // Keeps the field pointing at whichever EvaluationFragment the fragment system
            // attaches.
            mEvaluationFragment = (EvaluationFragment)fragment;
        }
    }
}
