/*
 * Binds the fragment's fields to views found under the given root and sends clicks on the three
 * clear icons and the confirm button to the fragment's onClick. The constructor does every lookup
 * and sets every listener; unbind undoes both. The four view fields keep the clickable views so
 * that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class PwdModifyFragment_ViewBinding implements Unbinder {
  private PwdModifyFragment target;

  private View view7f090156;

  private View view7f090155;

  private View view7f09014e;

  private View view7f090094;

  /**
   * Each required lookup fails with an exception naming the field when the root lacks that id or
   * the view has another type, so the layout must keep all eight ids.
   */
  public PwdModifyFragment_ViewBinding(final PwdModifyFragment target, View source) {
    this.target = target;

    View view;
    target.mEtOldPw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'mEtOldPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_old_clear, "field 'mImgOldClear' and method 'onClick'");
    target.mImgOldClear = Utils.castView(view, R.id.img_old_clear, "field 'mImgOldClear'", ImageView.class);
    view7f090156 = view;
    // The debouncing listener ignores a rapid second click that comes before the first one is
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'mEtNewPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_new_clear, "field 'mImgNewClear' and method 'onClick'");
    target.mImgNewClear = Utils.castView(view, R.id.img_new_clear, "field 'mImgNewClear'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_confirm_pw, "field 'mEtConfirmPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_confirm_clear, "field 'mImgConfirmClear' and method 'onClick'");
    target.mImgConfirmClear = Utils.castView(view, R.id.img_confirm_clear, "field 'mImgConfirmClear'", ImageView.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'mBtnConfirmChange' and method 'onClick'");
    target.mBtnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'mBtnConfirmChange'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  public void unbind() {
    PwdModifyFragment target = this.target;
    // target is cleared first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPw = null;
    target.mImgOldClear = null;
    target.mEtNewPw = null;
    target.mImgNewClear = null;
    target.mEtConfirmPw = null;
    target.mImgConfirmClear = null;
    target.mBtnConfirmChange = null;
    target.mHeadView = null;

    // Removing the listeners drops their captured reference to the fragment.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
