/*
 * Hosts the message list screen. actionStart launches it, and onCreate inflates the container
 * layout and adds a MessageFragment. onAttachFragment records any MessageFragment that gets
 * attached, so the field points at the fragment actually shown.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class MessageActivity extends BaseActivity {
    private MessageFragment mMessageFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // When the activity is recreated, super.onCreate can restore the old fragment and
        // onAttachFragment fills the field, so this check stops a second fragment from being
        // added.
        if (mMessageFragment == null) {
            mMessageFragment = MessageFragment.newInstance();
            addFragment(R.id.fragment_container, mMessageFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MessageFragment) {
            mMessageFragment = (MessageFragment) fragment;
        }
    }
}
