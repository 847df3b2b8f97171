/*
 * Hosts the new-password screen. actionStart packs the phone, first-login flag, id card and code
 * into intent extras, and onCreate copies them into a NewPwdFragment added to the container. A
 * static needAlarm flag is set on resume and cleared by Back or Home presses, or by the fragment
 * before it navigates away. If the flag is still set when the activity pauses, a toast with the
 * anti_hijacking string is shown.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.utils.ToastUtil;

public class NewPwdActivity extends BaseActivity {

    private NewPwdFragment mNewPwdFragment;
    /**
     * Static and public so the fragment can clear it before starting another screen; it is shared
     * by all instances.
     */
    public static boolean needAlarm = true;
    public static void actionStart(Context context, String account, boolean isFirstLogin, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", account);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        // When the activity is recreated, restored fragments reach onAttachFragment during
        // super.onCreate. That sets this field, so a second copy is not added.
        if (mNewPwdFragment == null) {
            mNewPwdFragment = NewPwdFragment.newInstance(getIntent().getStringExtra("PHONE"), getIntent().getBooleanExtra("ISFIRSTLOGIN", false), getIntent().getStringExtra("IDCARD"), getIntent().getStringExtra("CODE"));
            addFragment(R.id.fragment_container, mNewPwdFragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NewPwdFragment) {
            mNewPwdFragment = (NewPwdFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        needAlarm = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (needAlarm) {
            ToastUtil.getInstance().toast(this.getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a press clears the flag, and repeats from holding the
        // key are ignored. Clearing it suppresses the pause toast for deliberate navigation.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                NewPwdActivity.needAlarm = false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
