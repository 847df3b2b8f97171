/*
 * Connects PriceInputActivity to its layout. It finds the header, both edit fields and the check
 * button by id and stores them in the activity's fields. Each edit field gets a TextWatcher that
 * calls onText from onTextChanged, and the button gets a debounced click listener that calls
 * onClick. The views and watchers are kept here so that unbind can detach exactly those listeners
 * and clear the activity's fields, and unbind may run only once.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class PriceInputActivity_ViewBinding implements Unbinder {
  private PriceInputActivity target;

  private View mMeterView;
  private TextWatcher mMeterTextWatcher;
  private View mAdditionalView;
  private TextWatcher mAdditionalTextWatcher;
  private View mCheckView;

  public PriceInputActivity_ViewBinding(PriceInputActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public PriceInputActivity_ViewBinding(final PriceInputActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // A required lookup fails with an error naming the field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.et_meter, "field 'mEtMeter' and method 'onText'");
    target.mEtMeter = Utils.castView(view, R.id.et_meter, "field 'mEtMeter'", EditText.class);
    mMeterView = view;
    mMeterTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards the change; the before and after callbacks do nothing.
        target.onText(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mMeterTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_additional, "field 'mEtAdditional' and method 'onText'");
    target.mEtAdditional = Utils.castView(view, R.id.et_additional, "field 'mEtAdditional'", EditText.class);
    mAdditionalView = view;
    mAdditionalTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onText(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mAdditionalTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onClick'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", TextView.class);
    mCheckView = view;
    // A debouncing listener ignores a second tap that comes right after the first, so a quick
    // double tap triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceInputActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mEtMeter = null;
    target.mEtAdditional = null;
    target.mBtnCheck = null;

    ((TextView) mMeterView).removeTextChangedListener(mMeterTextWatcher);
    // Each watcher is removed from its stored view before both references are dropped.
    mMeterTextWatcher = null;
    mMeterView = null;
    ((TextView) mAdditionalView).removeTextChangedListener(mAdditionalTextWatcher);
    mAdditionalTextWatcher = null;
    mAdditionalView = null;
    // Clears the click listener so the button no longer calls into the activity.
    mCheckView.setOnClickListener(null);
    mCheckView = null;
  }
}
