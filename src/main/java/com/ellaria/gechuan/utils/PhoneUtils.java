/*
 * Opens the system dialer with a number filled in, leaving the call itself to the user.
 */
package com.ellaria.gechuan.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话：打开系统拨号盘并填好号码（由司机自己按下拨出，不需要 CALL_PHONE 权限）。
 */
public class PhoneUtils {

    /**
     * 跳到拨号盘，号码为空时不做任何事
     */
    public static void skip(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打客服电话，同 {@link #skip(Context, String)}
     */
    public static void callPhones(Context context, String phone) {
        skip(context, phone);
    }
}
