/*
 * Hosts the login screen. On creation it registers a receiver for the system-dialog-close
 * broadcast and adds a single LoginFragment to the container. The static flag needAlarm is set
 * true on every resume. It is cleared by a first back press, or by the fragment just before it
 * navigates away on purpose. If the flag is still true when the activity pauses, a toast from a
 * string resource is shown, and the receiver is unregistered in onDestroy.
 */
package com.ellaria.gechuan.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.util.InnerRecevier;
import com.ellaria.gechuan.utils.ToastUtil;

/**
 * @Description 登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Static so LoginFragment can clear it directly before starting another screen or finishing.
     */
    public static boolean needAlarm = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK plus CLEAR_TASK drops every activity in the task, leaving login as the only
        // screen, and also allows starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private InnerRecevier innerReceiver = new InnerRecevier();

    private LoginFragment mLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        IntentFilter intentFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, intentFilter);
        // When a saved fragment is restored during super.onCreate, onAttachFragment has already
        // stored it here, so a second LoginFragment is not added.
        if (mLoginFragment == null) {
            mLoginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, mLoginFragment);
        }
    }

    @Override
    public int getBarColor() {
        return R.color.white;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            mLoginFragment = (LoginFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so any pause after this point warns again unless something
        // clears the flag.
        needAlarm = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only pauses not preceded by a back press or a deliberate fragment navigation reach the
        // toast.
        if (needAlarm) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(innerReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event of a back key counts; held-key repeats do not touch the flag.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            needAlarm = false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
