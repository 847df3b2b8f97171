/*
 * Binds CodeFragment's views from the inflated layout and wires the resend view's click to
 * onClick; unbind reverses both.
 */
package com.ellaria.gechuan.driver.module.account.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.code.CodeInput;

public class CodeFragment_ViewBinding implements Unbinder {
    private CodeFragment target;

    private View resendView;

    public CodeFragment_ViewBinding(final CodeFragment target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", CodeInput.class);
        // The resend view is kept in a field because it is both mTvResend and the click target,
        // and unbind must detach its listener.
        resendView = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClick'");
        target.mTvResend = Utils.castView(resendView, R.id.tv_resend, "field 'mTvResend'", TextView.class);
        // The debouncing listener filters rapid repeated clicks, so one tap sends a single resend
        // request.
        resendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CodeFragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHeadLeft = null;
        target.mTvTitle = null;
        target.mTvNotice = null;
        target.mCodeInput = null;
        target.mTvResend = null;

        resendView.setOnClickListener(null);
        resendView = null;
    }
}
