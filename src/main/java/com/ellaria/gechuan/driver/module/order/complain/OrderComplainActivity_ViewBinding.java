/*
 * Binds the activity's RecyclerView by id and clears it on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. A missing view or
 * wrong type fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class OrderComplainActivity_ViewBinding implements Unbinder {
  private OrderComplainActivity target;

  public OrderComplainActivity_ViewBinding(OrderComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderComplainActivity_ViewBinding(OrderComplainActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
