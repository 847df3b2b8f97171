/*
 * Links the fragment's RecyclerView and empty-state LinearLayout to the views with ids
 * recycler_view and ll_empty inside the inflated source view, and clears both fields on unbind.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class CarpoolPoolFragment_ViewBinding implements Unbinder {
  private CarpoolPoolFragment target;

  public CarpoolPoolFragment_ViewBinding(CarpoolPoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if either id is missing from the layout or has
    // another view type, instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarpoolPoolFragment target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlEmpty = null;
  }
}
