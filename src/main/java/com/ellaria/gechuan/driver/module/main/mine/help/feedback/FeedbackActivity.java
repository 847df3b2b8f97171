/*
 * Hosts the feedback screen: actionStart launches it from any Context, and onCreate inflates the
 * layout and places a FeedbackFragment in its container.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

/**
 * @Desc 反馈页
 */
public class FeedbackActivity extends BaseActivity {

    private FeedbackFragment mFeedbackFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);


        // When the activity is recreated, the restored fragment reattaches during super.onCreate
        // and onAttachFragment sets the field, so no second fragment is added here.
        if (mFeedbackFragment == null) {
            mFeedbackFragment = FeedbackFragment.newInstance();
            addFragment(R.id.fragment_container, mFeedbackFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedbackFragment) {
            mFeedbackFragment = (FeedbackFragment) fragment;
        }
    }
}
