/*
 * Hosts the password-change fragment and shows an anti-hijacking toast when the screen is paused
 * unexpectedly. The static needAlarm flag is set to true on each resume. It is cleared by a back
 * press, or by the fragment before it finishes the activity on purpose. As a result, onPause warns
 * only when the screen is left some other way, such as another app coming to the front.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.utils.ToastUtil;

public class PwdModifyActivity extends BaseActivity{
    private PwdModifyFragment mPwdModifyFragment;
    /**
     * Static so that PwdModifyFragment can clear it before it finishes the activity.
     */
    public static boolean needAlarm=true;//是否需要显示防挟持
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,PwdModifyActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modify);
        // When the activity is recreated, the restored fragment attaches during super.onCreate and
        // onAttachFragment fills this field, so no second fragment is added.
        if (mPwdModifyFragment==null){
            mPwdModifyFragment= PwdModifyFragment.newInstance();
            addFragment(R.id.fragment_container,mPwdModifyFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PwdModifyFragment){
            mPwdModifyFragment=(PwdModifyFragment)fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        needAlarm=true;
    }

    @Override
    protected void onPause() {
        if(needAlarm) {
            ToastUtil.getInstance().toast(getResources().getString(
                    R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key clears the flag; repeated events leave it as
        // it is.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            needAlarm = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
