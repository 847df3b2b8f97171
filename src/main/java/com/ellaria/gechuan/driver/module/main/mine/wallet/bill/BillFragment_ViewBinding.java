/*
 * Butter Knife binding for BillFragment. The constructor looks up the recycler view by id in the
 * inflated layout and fails if the view is missing or of another type. unbind clears the field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
