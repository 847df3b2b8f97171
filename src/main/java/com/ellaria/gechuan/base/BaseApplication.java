/*
 * Application subclass that passes itself to ToastUtil.init once the framework's own onCreate has
 * run.
 */
package com.ellaria.gechuan.base;

import android.app.Application;

import com.ellaria.gechuan.utils.ToastUtil;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
