/*
 * Turns a view like a dropdown arrow, taking 200 ms per turn.
 */
package com.ellaria.gechuan.driver.util;

import android.view.View;

/**
 * 小动画。
 */
public class AnimUtils {

    private static final long DURATION = 200;

    /**
     * 下拉箭头：flag 为 true 时转回原位（朝下，收起），为 false 时转 180 度（朝上，展开）
     */
    public static void rotateArrow(View arrow, boolean flag) {
        if (arrow == null) {
            return;
        }
        // Cancels any turn still running, so a quick second call reverses from the current angle.
        // The rotation target is absolute, not added to the current angle.
        arrow.animate().cancel();
        arrow.animate().rotation(flag ? 0f : 180f).setDuration(DURATION).start();
    }
}
