/*
 * Connects an IdentityFragment to views in its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. Clicks on the phone-clear, id-clear
 * and next views are all routed to the fragment's single onClick. unbind reverses this by nulling
 * those fields and detaching the listeners, and it may succeed only once per binding.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class IdentityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private IdentityFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields have been cleared.
   */
  private View view7f090158;

  private View view7f090152;

  private View view7f090388;

  public IdentityFragment_ViewBinding(final IdentityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout that drops or retypes one of these views fails here, at binding
    // time.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // Looked up as a plain View first so the same reference can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.img_phone_clear, "field 'mImgPhoneClear' and method 'onClick'");
    target.mImgPhoneClear = Utils.castView(view, R.id.img_phone_clear, "field 'mImgPhoneClear'", ImageView.class);
    view7f090158 = view;
    // The debouncing listener ignores clicks that arrive right after another, so a quick double
    // tap reaches onClick once; onClick gets the tapped view as p0, the only sign of which of the
    // three fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_id_clear, "field 'mImgIdClear' and method 'onClick'");
    target.mImgIdClear = Utils.castView(view, R.id.img_id_clear, "field 'mImgIdClear'", ImageView.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mEtPhone = null;
    target.mImgPhoneClear = null;
    target.mEtId = null;
    target.mImgIdClear = null;
    target.mTvNext = null;

    // Listeners are detached through the stored views because the fragment fields were already
    // nulled above.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
