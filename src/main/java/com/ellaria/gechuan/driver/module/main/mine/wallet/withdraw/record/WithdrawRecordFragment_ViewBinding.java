/*
 * Binds the fragment's refresh-view field for ButterKnife and clears it again on unbind.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.refreshview.ExRefreshView;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  private WithdrawRecordFragment target;

  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with the id ex_refresh_view or that view is not an
    // ExRefreshView.
    target.mExRefreshView = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'mExRefreshView'", ExRefreshView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExRefreshView = null;
  }
}
