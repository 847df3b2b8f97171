/*
 * Looks up the details fragment's nine text views in an inflated layout, stores them in the
 * fragment's fields and clears them again on unbind. Each lookup requires the id to exist and the
 * view to be a TextView.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class WithdrawDetailsFragment_ViewBinding implements Unbinder {
  private WithdrawDetailsFragment target;

  /**
   * A missing id or a view of the wrong type stops construction with an exception whose message
   * names the field.
   */
  public WithdrawDetailsFragment_ViewBinding(WithdrawDetailsFragment target, View source) {
    this.target = target;

    target.mTvWithDrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'mTvWithDrawFee'", TextView.class);
    target.mTvWithDrawWay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_way, "field 'mTvWithDrawWay'", TextView.class);
    target.mTvWithdrawAccountName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account_name, "field 'mTvWithdrawAccountName'", TextView.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'mTvWithdrawAccount'", TextView.class);
    target.mTvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'mTvAuditTime'", TextView.class);
    target.mTvAuditResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_result, "field 'mTvAuditResult'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  /**
   * unbind works only once: it drops the target first, so a second call throws
   * IllegalStateException. It then nulls every field so the fragment keeps no view references.
   */
  @Override
  public void unbind() {
    WithdrawDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWithDrawFee = null;
    target.mTvWithDrawWay = null;
    target.mTvWithdrawAccountName = null;
    target.mTvWithdrawAccount = null;
    target.mTvPoundage = null;
    target.mTvApplyTime = null;
    target.mTvAuditTime = null;
    target.mTvAuditResult = null;
    target.mTvRemark = null;
  }
}
