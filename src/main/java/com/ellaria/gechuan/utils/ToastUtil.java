/*
 * Keeps one process-wide toast helper built from the application context. init must run before
 * getInstance, which otherwise throws. Repeated toast calls reuse a single Toast, so a new message
 * replaces the text of the one on screen instead of queueing.
 */
package com.ellaria.gechuan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 全局提示：应用启动时 {@link #init(Context)}，之后在任何地方 {@code ToastUtil.getInstance().toast(...)}；
 * 连续提示时复用同一个 Toast，新文字替换旧文字。
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static ToastUtil sInstance;

    private final Context mContext;
    private Toast mToast;

    private ToastUtil(Context context) {
        // Only the application context is kept, so the static instance does not hold on to
        // whatever Activity was passed to init.
        mContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        sInstance = new ToastUtil(context);
    }

    public static ToastUtil getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("ToastUtil.init(context) 未调用");
        }
        return sInstance;
    }

    public void toast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }
}
