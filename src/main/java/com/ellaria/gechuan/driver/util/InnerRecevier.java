/*
 * Reacts only to ACTION_CLOSE_SYSTEM_DIALOGS and reads its reason extra. For the home and
 * recent-apps reasons, it resets the static needAlarm flags that three activities share with this
 * receiver.
 */
package com.ellaria.gechuan.driver.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellaria.gechuan.driver.module.account.modify.PwdModifyActivity;
import com.ellaria.gechuan.driver.module.account.newpwd.NewPwdActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;

/**
 * 防劫持：监听系统对话框关闭的广播（ACTION_CLOSE_SYSTEM_DIALOGS）。用户自己按 Home 键或最近任务键离开时，
 * 不是被其它应用劫持，清掉输入密码页面的 needAlarm，离开时就不再提示。
 */
public class InnerRecevier extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, because only the close-dialogs broadcast is handled here.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        // equals is called on the constants, so a missing reason (null) matches nothing. Any other
        // reason leaves all three flags as they were.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            LoginActivity.needAlarm = false;
            NewPwdActivity.needAlarm = false;
            PwdModifyActivity.needAlarm = false;
        }
    }
}
