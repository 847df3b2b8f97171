/*
 * Connects LoginFragment's annotated fields and handlers to its inflated view. The constructor
 * looks up each required id, stores the cast view in the fragment's field and installs listeners.
 * Clicks are forwarded to onClick and checkbox changes to onCheckChanged. Views that carry
 * listeners are also kept here so unbind can detach them. unbind may run once; a second call
 * throws.
 */
package com.ellaria.gechuan.driver.module.login;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginFragment target;

  private View view7f090159;

  private View view7f090158;

  private View view7f09018a;

  private View view7f090095;

  private View view7f0903ad;

  private View view7f090150;

  private View view7f0900a6;

  private View view7f09037d;

  private View view7f090337;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent or the view has another type.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_clear, "field 'mImgPhoneClear' and method 'onClick'");
    target.mImgPhoneClear = Utils.castView(view, R.id.img_phone_clear, "field 'mImgPhoneClear'", ImageView.class);
    view7f090158 = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the posted
    // reset after the first one runs, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwd_clear, "field 'mImgPwdClear' and method 'onClick'");
    target.mImgPwdClear = Utils.castView(view, R.id.img_pwd_clear, "field 'mImgPwdClear'", ImageView.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox has no field in the fragment; the view is kept only so unbind can remove its
    // listener, and it is assumed to be a CompoundButton.
    view = Utils.findRequiredView(source, R.id.cbAgreement, "method 'onCheckChanged'");
    view7f0900a6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(isChecked
            );
      }
    });
    // Forgot-password and user-agreement views bind only the click handler, not a field.
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "method 'onClick'");
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here instead of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views from the discarded hierarchy.
    target.mEtLoginPhone = null;
    target.mImgPhoneClear = null;
    target.mEtLoginPwd = null;
    target.mImgPwdClear = null;
    target.mIvSwitch = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mKeyboardView = null;
    target.mImgHeadLeft = null;

    // Listeners are removed so the views no longer hold the listener objects, which reference the
    // fragment.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    ((CompoundButton) view7f0900a6).setOnCheckedChangeListener(null);
    view7f0900a6 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
