/*
 * Looks up the head view and the tip card inside the given root view, stores them on the fragment,
 * and sets both fields back to null on unbind.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class CarpoolOrderDetailFragment_ViewBinding implements Unbinder {
  private CarpoolOrderDetailFragment target;

  public CarpoolOrderDetailFragment_ViewBinding(CarpoolOrderDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.cardTip = Utils.findRequiredViewAsType(source, R.id.cardTip, "field 'cardTip'", CardView.class);
  }

  @Override
  public void unbind() {
    CarpoolOrderDetailFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.cardTip = null;
  }
}
