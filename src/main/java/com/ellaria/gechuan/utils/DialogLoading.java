/*
 * Wraps a title-less dialog that cannot be cancelled and blocks the screen while work runs.
 * builder() must run first to create the dialog; before that, show and dismiss do nothing, and
 * repeated calls have no extra effect.
 */
package com.ellaria.gechuan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ellaria.gechuan.base.R;

/**
 * 加载中对话框：居中的转圈和“加载中…”，请求期间挡住界面。
 * 用法：{@code new DialogLoading(context).builder()}，之后 {@link #show()} / {@link #dismiss()}。
 */
public class DialogLoading {

    private final Context mContext;
    private Dialog mDialog;

    public DialogLoading(Context context) {
        mContext = context;
    }

    public DialogLoading builder() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_loading);
        // Neither the back key nor a tap outside can close it; only dismiss() does.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent window background lets only the layout's own drawing show, over a
            // light 0.2 dim.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        return this;
    }

    public void show() {
        // Without builder() mDialog is null and nothing shows, and a dialog that is already
        // showing is not shown again.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        // A finishing activity can no longer add windows, so showing is skipped rather than
        // risking an exception.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
