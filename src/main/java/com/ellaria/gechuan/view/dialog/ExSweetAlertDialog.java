/*
 * Dialog that inflates its content view once and keeps it, so click handlers and animations can
 * target it. The type constructor builds the standard alert on a fixed layout, sets the error
 * icon, wires confirm to dismissWithAnimation and sizes the window to 80% of screen width. The
 * layout constructor leaves a bare custom view. onStart plays the entry animation on every show,
 * and dismissWithAnimation closes the dialog after the exit animation's duration.
 */
package com.ellaria.gechuan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaria.gechuan.base.R;

/**
 * 提示对话框：按类型显示图标、内容和确定按钮；也可以用自定义布局，给其中的 View 设置点击回调。
 * 可设置进入/退出动画，{@link #dismissWithAnimation()} 播完退出动画再关闭。
 */
public class ExSweetAlertDialog extends Dialog {

    public enum AlertDialogType {
        ERROR_TYPE
    }

    private final View mContentView;
    private Animation mAnimIn;
    private Animation mAnimOut;
    /**
     * Set by the first animated dismiss so repeated taps don't restart the exit animation. onStart
     * clears it so a dialog that is shown again can dismiss again.
     */
    private boolean isDismissing = false;

    private TextView mTvContent;
    private TextView mTvConfirm;

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        // Delegating first inflates the fixed alert layout into mContentView, which every lookup
        // below depends on.
        this(context, R.layout.dialog_sweet_alert);
        ImageView ivIcon = mContentView.findViewById(R.id.sweet_icon);
        if (type == AlertDialogType.ERROR_TYPE) {
            ivIcon.setImageResource(R.drawable.sweet_icon_error);
        }
        mTvContent = mContentView.findViewById(R.id.content_text);
        mTvConfirm = mContentView.findViewById(R.id.confirm_button);
        // The method reference fits OnSweetClickListener because the clicked dialog becomes the
        // receiver.
        setListener(R.id.confirm_button, ExSweetAlertDialog::dismissWithAnimation);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A 1080-pixel-wide display gives an 864-pixel dialog, and a later setWidth overrides
            // this.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    public ExSweetAlertDialog(Context context, int layoutResId) {
        super(context, R.style.CustomizeDialog);
        // The view is inflated with no parent, so the root's layout_ attributes are not applied
        // and sizing comes from the window attributes.
        mContentView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(mContentView);
    }

    public ExSweetAlertDialog setContentText(String content) {
        // This field is only set by the type constructor. After the layout constructor it is null.
        mTvContent.setText(content);
        mTvContent.setVisibility(View.VISIBLE);
        return this;
    }

    public ExSweetAlertDialog setConfirmText(String confirm) {
        mTvConfirm.setText(confirm);
        return this;
    }

    public ExSweetAlertDialog setAnimIn(int animRes) {
        mAnimIn = AnimationUtils.loadAnimation(getContext(), animRes);
        return this;
    }

    public ExSweetAlertDialog setAnimOut(int animRes) {
        mAnimOut = AnimationUtils.loadAnimation(getContext(), animRes);
        return this;
    }

    public ExSweetAlertDialog setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
        return this;
    }

    public ExSweetAlertDialog setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * 布局中 id 为 viewId 的 View 被点击时回调
     */
    public ExSweetAlertDialog setListener(int viewId, OnSweetClickListener listener) {
        // viewId must exist in this layout. The listener receives the dialog itself so it can
        // dismiss it or read its state.
        mContentView.findViewById(viewId).setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isDismissing = false;
        if (mAnimIn != null) {
            mContentView.startAnimation(mAnimIn);
        }
    }

    /**
     * 播完退出动画后关闭（没有退出动画时直接关闭）
     */
    public void dismissWithAnimation() {
        // With no exit animation, the dialog dismisses at once and the isDismissing guard is not
        // used.
        if (mAnimOut == null) {
            dismiss();
            return;
        }
        if (isDismissing) return;
        isDismissing = true;
        mContentView.startAnimation(mAnimOut);
        // 按动画时长关闭，不依赖动画回调（View 不再绘制时回调不会来）
        mContentView.postDelayed(this::dismiss, mAnimOut.getDuration());
    }

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }
}
