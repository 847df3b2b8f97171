/*
 * Connects three text fields in a ConfirmFeeFragment layout (etHighway, etBaggage and etOther) to
 * the fragment's one onTextChanged method, and disconnects them again. The constructor finds each
 * view in source, attaches a TextWatcher that forwards only onTextChanged, and keeps both the view
 * and the watcher in fields. unbind uses those fields to remove exactly the watchers that were
 * added. unbind may run only once per binding.
 */
package com.ellaria.gechuan.driver.module.fee.confirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public final class ConfirmFeeFragment_ViewBinding implements Unbinder {
  private ConfirmFeeFragment target;

  /**
   * The etHighway view and its watcher are kept as a pair because removeTextChangedListener needs
   * the same watcher instance that was added.
   */
  private View view2131296512;

  private TextWatcher view2131296512TextWatcher;

  private View view2131296510;

  private TextWatcher view2131296510TextWatcher;

  private View view2131296513;

  private TextWatcher view2131296513TextWatcher;

  public ConfirmFeeFragment_ViewBinding(final ConfirmFeeFragment target, View source) {
    this.target = target;

    View view;
    TextWatcher temp;
    // findRequiredView throws if the id is absent from source, and the description names the bound
    // method in that error. The cast below also requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.etHighway, "method 'onTextChanged'");
    view2131296512 = view;
    temp =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          // Only this callback forwards. The before and after callbacks are empty, so the fragment
          // gets one call per edit, with start, before and count passed unchanged.
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onTextChanged(s, start, before, count);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(temp);
    view2131296512TextWatcher = temp;
    // etBaggage and etOther each get their own watcher instance, but all three forward to the same
    // fragment method.
    view = Utils.findRequiredView(source, R.id.etBaggage, "method 'onTextChanged'");
    view2131296510 = view;
    temp =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onTextChanged(s, start, before, count);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(temp);
    view2131296510TextWatcher = temp;
    view = Utils.findRequiredView(source, R.id.etOther, "method 'onTextChanged'");
    view2131296513 = view;
    temp =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onTextChanged(s, start, before, count);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(temp);
    view2131296513TextWatcher = temp;
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // IllegalStateException instead of removing the listeners twice.
    ConfirmFeeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    ((TextView) view2131296512).removeTextChangedListener(view2131296512TextWatcher);
    // After removal, the watcher and view fields are cleared so this binding no longer holds the
    // fragment's views.
    view2131296512TextWatcher = null;
    view2131296512 = null;
    ((TextView) view2131296510).removeTextChangedListener(view2131296510TextWatcher);
    view2131296510TextWatcher = null;
    view2131296510 = null;
    ((TextView) view2131296513).removeTextChangedListener(view2131296513TextWatcher);
    view2131296513TextWatcher = null;
    view2131296513 = null;
  }
}
