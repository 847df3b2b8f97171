/*
 * Binds the wallet fragment's views and click handlers by id, and unbind() undoes both. The
 * constructor finds each required view, stores it in the fragment's field, and routes clicks from
 * five views to the fragment's single onClick; the clickable views are also kept here so unbind()
 * can detach their listeners. A missing or wrongly typed view makes the lookup throw while
 * binding.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a second unbind() is detected.
   */
  private MyWalletFragment target;

  /**
   * Kept so their click listeners can be removed later, even for the header image that has no
   * fragment field.
   */
  private View btnWithdrawalView;
  private View rlBillView;
  private View rlWithdrawalRecordView;
  private View rlSpecificationView;
  private View imgHeadLeftView;

  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a SwipeRefreshLayout, naming the field
    // in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvPoundageTitle = Utils.findRequiredViewAsType(source, R.id.tv_poundage_title, "field 'mTvPoundageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal' and method 'onClick'");
    // Lookup and cast are split because the same view also gets a click listener below.
    target.mBtnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'mRlBill' and method 'onClick'");
    target.mRlBill = Utils.castView(view, R.id.rl_bill, "field 'mRlBill'", RelativeLayout.class);
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'mRlWithdrawalRecord' and method 'onClick'");
    target.mRlWithdrawalRecord = Utils.castView(view, R.id.rl_withdrawal_record, "field 'mRlWithdrawalRecord'", RelativeLayout.class);
    rlWithdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'mRlSpecification' and method 'onClick'");
    target.mRlSpecification = Utils.castView(view, R.id.rl_specification, "field 'mRlSpecification'", RelativeLayout.class);
    rlSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click handler is bound here; the fragment keeps no field for this image.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    imgHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTvBalance = null;
    target.mTvPoundageTitle = null;
    target.mBtnWithdrawal = null;
    target.mRlBill = null;
    target.mRlWithdrawalRecord = null;
    target.mRlSpecification = null;

    // Removing listeners stops taps on retained views from calling into the fragment after
    // unbinding.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    rlWithdrawalRecordView.setOnClickListener(null);
    rlWithdrawalRecordView = null;
    rlSpecificationView.setOnClickListener(null);
    rlSpecificationView = null;
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
  }
}
