/*
 * Looks up fifteen views in the fragment's layout by id and stores them in the fragment's fields
 * at construction, then clears the same fields in unbind. The constructor fails if any id is
 * missing or has the wrong type. Unbind can run only once per binding, because it drops the target
 * reference before nulling the fields.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class CarpoolOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private CarpoolOrderListFragment target;

  public CarpoolOrderListFragment_ViewBinding(CarpoolOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from source and names the field from the quoted
    // description, so a layout that lacks any of these ids fails here rather than later with a
    // null field.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLayoutToday = Utils.findRequiredViewAsType(source, R.id.fl_today, "field 'mLayoutToday'", FrameLayout.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mLayoutWeek = Utils.findRequiredViewAsType(source, R.id.fl_week, "field 'mLayoutWeek'", FrameLayout.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.fl_month, "field 'mLayoutMonth'", FrameLayout.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'mLayoutAll'", FrameLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_unpaid_order_number = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_order_number, "field 'tv_unpaid_order_number'", TextView.class);
    target.tv_unpaid_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_order_amount, "field 'tv_unpaid_order_amount'", TextView.class);
    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be cleared before the view fields are nulled; a
    // second call then finds null and throws.
    CarpoolOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from keeping those views reachable through its
    // own fields after unbinding.
    target.mTvEmpty = null;
    target.mXRecyclerView = null;
    target.mLayoutToday = null;
    target.mTvToday = null;
    target.mLayoutWeek = null;
    target.mTvWeek = null;
    target.mLayoutMonth = null;
    target.mTvMonth = null;
    target.mLayoutAll = null;
    target.mTvAll = null;
    target.tv_order_number = null;
    target.tv_order_amount = null;
    target.tv_unpaid_order_number = null;
    target.tv_unpaid_order_amount = null;
    target.tv_select_date = null;
  }
}
