/*
 * Wraps an android Dialog as a centered dialog with a title, a content text and up to two buttons,
 * configured by chained calls. builder() must run first: it creates the dialog, sets up its window
 * and looks up the views. Title and button texts are only stored and are applied by build() inside
 * show(), while setContent and the setXxxText methods write into the views at once. Button clicks
 * only call the listeners with this wrapper; they do not close the dialog, so a listener has to
 * call dismiss().
 */
package com.ellaria.gechuan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.utils.DisplayUtil;
import com.ellaria.gechuan.utils.SpannableWrap;

public class CustomizeDialog {
    private Context mContext;
    /**
     * Null until builder() runs; show(), setCanceledOnTouchOutside and setCancelable rely on it.
     */
    private Dialog mDialog;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private View mLineView;

    private OnCancelListener mOnCancelListener;
    private OnConfirmListener mOnConfirmListener;

    /**
     * Stored texts that build() reads; null or empty hides the matching view.
     */
    private String title = null;
    private String cancel = null;
    private String confirm = null;

    public CustomizeDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Expects builder() to have been called; it applies the stored texts before showing so the
     * button layout is settled when the dialog appears.
     */
    public CustomizeDialog show() {
        if (mDialog == null) {
            try {
                throw new Exception("please init");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        build();

        this.mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Returns false before builder() and after dismiss().
     */
    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public CustomizeDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_customize, null);
        mDialog = new Dialog(mContext, R.style.CustomizeDialog);
        mDialog.setCanceledOnTouchOutside(false);
        // Consumes back key events with repeat count 0, which covers a normal press and release,
        // so the back key does not close the dialog, just as outside touches do not.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        int dialogPadding = DisplayUtil.dp2px(mContext, 50);
        // 50 dp of horizontal padding with a MATCH_PARENT width leaves the dialog the screen width
        // minus 100 dp, e.g. 300 px less at density 3.
        window.getDecorView().setPadding(dialogPadding, 0, dialogPadding, 0);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the previous mode, so the window resizes when the soft keyboard
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        initView(view);
        return this;
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mLineView = view.findViewById(R.id.line);
        // The listener fields are read at click time, so they can be set after builder().
        mTvCancel.setOnClickListener(cancelView -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel(this);
            }
        });
        mTvConfirm.setOnClickListener(v -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(this);
            }
        });
    }

    private void build() {
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
        }
        // With no cancel text, the cancel button and divider are hidden and confirm takes the
        // single-button background; the confirm branch mirrors this, and if both are empty, both
        // buttons and the divider are hidden.
        if (TextUtils.isEmpty(cancel)) {
            mTvCancel.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            mTvConfirm.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        } else {
            mTvCancel.setText(cancel);
        }
        if (TextUtils.isEmpty(confirm)) {
            mTvConfirm.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            mTvCancel.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        } else {
            mTvConfirm.setText(confirm);
        }
    }


    //设置回调
    public CustomizeDialog setCancelListener(String cancel, OnCancelListener onCancelListener) {
        this.cancel = cancel;
        this.mOnCancelListener = onCancelListener;
        return this;
    }

    //设置回调
    public CustomizeDialog setConfirmListener(String confirm, OnConfirmListener onConfirmListener) {
        this.confirm = confirm;
        this.mOnConfirmListener = onConfirmListener;
        return this;
    }


    //设置属性
    public CustomizeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    //设置属性
    public CustomizeDialog setContent(String content) {
        // Writes into the view at once, so builder() must already have run; null or empty hides
        // the content.
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(content);
        }
        return this;
    }

    //设置属性
    public CustomizeDialog setContent(SpannableWrap.SpannableConfig spannableConfig) {
        // The span config renders into the content view, which is then left-aligned.
        spannableConfig.into(mTvContent);
        mTvContent.setGravity(Gravity.LEFT);
        return this;
    }

    /**
     * Can change the title after show() and makes it visible again even if build() hid it.
     */
    public void setTitleText(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setContentText(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the text; a button that build() hid stays hidden.
     */
    public void setCancelText(String cancel) {
        mTvCancel.setText(cancel);
    }

    public void setConfirmText(String confirm) {
        mTvConfirm.setText(confirm);
    }

    /**
     * 设置点击屏幕外是否触发关闭
     *
     * @param cancel
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Needs builder() to have run.
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 是否触发取消
     *
     * @param cancelable
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public interface OnCancelListener {
        /**
         * Receives this wrapper so the callback can dismiss it or change its texts.
         */
        void onCancel(CustomizeDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(CustomizeDialog dialog);
    }
}
