/*
 * Binds NewPwdFragment's view fields to the views in its inflated layout and routes clicks on the
 * switch icon and the submit button to the fragment's onClick. unbind reverses this.
 * ButterKnife.bind in onCreateView creates the binding, and each required view must exist with the
 * right type, or the lookup fails.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class NewPwdFragment_ViewBinding implements Unbinder {
  private NewPwdFragment target;

  private View ivSwitchView;

  private View btnSubmitView;

  @UiThread
  public NewPwdFragment_ViewBinding(final NewPwdFragment target, View source) {
    this.target = target;

    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    View view;
    // The switch and submit views are kept in fields so unbind can remove their listeners. The
    // message names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    ivSwitchView = view;
    // DebouncingOnClickListener passes clicks through doClick and drops rapid repeats. Both
    // buttons share the fragment's single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
  }

  @Override
  public void unbind() {
    NewPwdFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mEtNewPwd = null;
    target.mIvSwitch = null;
    target.mBtnSubmit = null;
    target.mKeyboardView = null;

    // Listeners are cleared so the views no longer reach the fragment through the anonymous
    // listener classes.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
