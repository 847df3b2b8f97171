/*
 * Binds the footer's three TextViews of an OrderComplainActivity.ViewHolder from a source view and
 * releases them again. The constructor looks up each view by id and fails if any is missing or is
 * not a TextView. unbind clears the fields once and refuses a second call.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class OrderComplainActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderComplainActivity.ViewHolder target;

  public OrderComplainActivity$ViewHolder_ViewBinding(OrderComplainActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvResultTag = Utils.findRequiredViewAsType(source, R.id.tv_result_tag, "field 'mTvResultTag'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderComplainActivity.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTvResultTag = null;
    target.mTvResult = null;
  }
}
