/*
 * Connects WithdrawFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching fragment field, and attaches listeners that forward clicks to onClick
 * and amount-field text changes to onTextChanged. It remembers every view it attached a listener
 * to, so unbind can detach those listeners and null all bound fields. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  /**
   * This field and the other stored views below are kept only so unbind can remove the listeners
   * it attached.
   */
  private View btnWithdrawalView;

  private TextWatcher etWithdrawalMoneyWatcher;

  private View etWithdrawalMoneyView;

  private View rlWithdrawalToTheCardView;

  private View rlWithdrawalToTheWeixinView;

  private View rlWithdrawalToTheZhifubaoView;

  private View rlAccountNameView;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
    // quoted text names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvWithdrawalToTheCard = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_card, "field 'mTvWithdrawalToTheCard'", TextView.class);
    target.mTvWithdrawalToTheWeixin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_weixin, "field 'mTvWithdrawalToTheWeixin'", TextView.class);
    target.mTvWithdrawalToTheZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_zhifubao, "field 'mTvWithdrawalToTheZhifubao'", TextView.class);
    target.mIvHook1 = Utils.findRequiredViewAsType(source, R.id.iv_hook1, "field 'mIvHook1'", ImageView.class);
    target.mIvHook2 = Utils.findRequiredViewAsType(source, R.id.iv_hook2, "field 'mIvHook2'", ImageView.class);
    target.mIvHook3 = Utils.findRequiredViewAsType(source, R.id.iv_hook3, "field 'mIvHook3'", ImageView.class);
    target.mTvCanBeWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_be_withdrawal_amount, "field 'mTvCanBeWithdrawalAmount'", TextView.class);
    target.mTvTheActualToAccount = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_to_account, "field 'mTvTheActualToAccount'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    // Found first as a plain View because the same view needs both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal' and method 'onClick'");
    target.mBtnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    // DebouncingOnClickListener drops clicks that come right after another handled click, so a
    // quick double tap on submit produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_account, "field 'mEtWithdrawalAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney' and method 'onTextChanged'");
    target.mEtWithdrawalMoney = Utils.castView(view, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney'", EditText.class);
    etWithdrawalMoneyView = view;
    // Only onTextChanged is forwarded, so the fragment sees each edit while it is happening; the
    // before and after callbacks do nothing.
    etWithdrawalMoneyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWithdrawalMoneyWatcher);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_card, "field 'mRlWithDrawalToCard' and method 'onClick'");
    target.mRlWithDrawalToCard = Utils.castView(view, R.id.rl_withdrawal_to_the_card, "field 'mRlWithDrawalToCard'", RelativeLayout.class);
    rlWithdrawalToTheCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithDrawalToWeiXin' and method 'onClick'");
    target.mRlWithDrawalToWeiXin = Utils.castView(view, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithDrawalToWeiXin'", RelativeLayout.class);
    rlWithdrawalToTheWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithDrawalToZhiFuBao' and method 'onClick'");
    target.mRlWithDrawalToZhiFuBao = Utils.castView(view, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithDrawalToZhiFuBao'", RelativeLayout.class);
    rlWithdrawalToTheZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account-name row has no field in the fragment; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_account_name, "method 'onClick'");
    rlAccountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.mHeadView = null;
    target.mTvWithdrawalToTheCard = null;
    target.mTvWithdrawalToTheWeixin = null;
    target.mTvWithdrawalToTheZhifubao = null;
    target.mIvHook1 = null;
    target.mIvHook2 = null;
    target.mIvHook3 = null;
    target.mTvCanBeWithdrawalAmount = null;
    target.mTvTheActualToAccount = null;
    target.mTvAccountName = null;
    target.mBtnWithdrawal = null;
    target.mEtWithdrawalAccount = null;
    target.mEtWithdrawalMoney = null;
    target.mEtLoginPassword = null;
    target.mRlWithDrawalToCard = null;
    target.mRlWithDrawalToWeiXin = null;
    target.mRlWithDrawalToZhiFuBao = null;

    // Detaches listeners so the views no longer hold references back to the fragment.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    ((TextView) etWithdrawalMoneyView).removeTextChangedListener(etWithdrawalMoneyWatcher);
    etWithdrawalMoneyWatcher = null;
    etWithdrawalMoneyView = null;
    rlWithdrawalToTheCardView.setOnClickListener(null);
    rlWithdrawalToTheCardView = null;
    rlWithdrawalToTheWeixinView.setOnClickListener(null);
    rlWithdrawalToTheWeixinView = null;
    rlWithdrawalToTheZhifubaoView.setOnClickListener(null);
    rlWithdrawalToTheZhifubaoView = null;
    rlAccountNameView.setOnClickListener(null);
    rlAccountNameView = null;
  }
}
