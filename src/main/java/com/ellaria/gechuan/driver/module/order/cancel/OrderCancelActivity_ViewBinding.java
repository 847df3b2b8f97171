/*
 * Looks up the activity's header view and list by resource id under a root view, casts them to
 * their field types and stores them on the activity; unbind clears those fields and the target.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // With no root given, the window's decor view is searched, so both views must already be in
    // the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mRecyclerView = null;
  }
}
