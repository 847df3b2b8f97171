/*
 * Binds the fragment's list and empty-state views from the inflated layout and clears them again
 * on unbind.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class PoolFragment_ViewBinding implements Unbinder {
  private PoolFragment target;

  public PoolFragment_ViewBinding(PoolFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or holds a view of another type, so the
    // layout must contain both.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PoolFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlEmpty = null;
  }
}
