/*
 * Reads screen metrics from the context's resources and converts dp values to pixels.
 */
package com.ellaria.gechuan.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算。
 */
public class DisplayUtil {

    /**
     * dp 转 px（整数，四舍五入）
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * dp 转 px（浮点）
     */
    public static float dp2px(Context context, float dp) {
        // The float overload keeps the fraction, 27.5 in the same case.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度（px），取系统的 status_bar_height，没有时为 0
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, and that maps to a height
        // of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
