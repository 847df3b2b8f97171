// Stand-in for MobSDK (com.mob.MobSDK): keeps the application context the sharing service works with.
package com.mob;

import android.content.Context;

/**
 * 分享服务的初始化入口。
 */
public final class MobSDK {

    private static Context sContext;

    private MobSDK() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
