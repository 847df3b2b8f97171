/*
 * Hides the soft keyboard for an activity's window; this needs only a window token, not a
 * particular input view.
 */
package com.ellaria.gechuan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 与当前界面相关的系统操作。
 */
public class AppManager {

    private AppManager() {
    }

    /**
     * 收起软键盘
     */
    public static void closeInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // When nothing has focus, the decor view still supplies the window token, so the
            // keyboard is hidden anyway.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
