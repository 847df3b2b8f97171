/*
 * Connects MineFragment's @BindView fields and its onClick handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id, failing if it is
 * missing or of the wrong type. For the seven clickable rows, it also keeps the view and attaches
 * a listener that forwards clicks to target.onClick. unbind clears the fragment's fields and those
 * listeners, and a binding can be unbound only once.
 */
package com.ellaria.gechuan.driver.module.main.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * These seven keep each row that received a click listener, so unbind can remove the listener.
   * They are non-null only between construction and unbind.
   */
  private View walletClickView;
  private View evaluationClickView;
  private View statisticalClickView;
  private View messageClickView;
  private View helperClickView;
  private View settingClickView;
  private View shareClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not the given
    // class. The quoted text names the field in that error.
    target.mIvDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'mIvDriverAvatar'", CircleImageView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'mTvLicencePlate'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    // Each clickable row is looked up once and reused for the field cast, the saved reference and
    // the listener. The message names both the field and onClick, because both need this view.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'mRlMyWallet' and method 'onClick'");
    target.mRlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'mRlMyWallet'", RelativeLayout.class);
    walletClickView = view;
    // DebouncingOnClickListener guards against repeated rapid clicks. doClick passes the clicked
    // view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation' and method 'onClick'");
    target.mRlPassengersEvaluation = Utils.castView(view, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation'", RelativeLayout.class);
    evaluationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'mRlAssessStatistical' and method 'onClick'");
    target.mRlAssessStatistical = Utils.castView(view, R.id.rl_assess_statistical, "field 'mRlAssessStatistical'", RelativeLayout.class);
    statisticalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'mRlMessageCenter' and method 'onClick'");
    target.mRlMessageCenter = Utils.castView(view, R.id.rl_message_center, "field 'mRlMessageCenter'", RelativeLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'mRlHelperCenter' and method 'onClick'");
    target.mRlHelperCenter = Utils.castView(view, R.id.rl_helper_center, "field 'mRlHelperCenter'", RelativeLayout.class);
    helperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvEvaluation is bound as a field only. It has no click handler, so no view is kept for it.
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onClick'");
    target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_message_unread_count, "field 'mTvUnreadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading target into a local first lets the null check and the field resets use the same
    // reference. A repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets marks the binding as finished right away.
    this.target = null;

    // Resetting the fragment's view fields drops its references to the old layout, so the fragment
    // no longer keeps those views reachable.
    target.mIvDriverAvatar = null;
    target.mTvDriverName = null;
    target.mTvLicencePlate = null;
    target.mTvCarType = null;
    target.mRlMyWallet = null;
    target.mRlPassengersEvaluation = null;
    target.mRlAssessStatistical = null;
    target.mRlMessageCenter = null;
    target.mRlHelperCenter = null;
    target.mRlSetting = null;
    target.mTvEvaluation = null;
    target.mRlShare = null;
    target.mTvShare = null;
    target.mTvUnreadCount = null;

    // Removing the listeners as well matters because each anonymous listener holds the fragment
    // through target. Clearing only the saved views would leave the fragment reachable from the
    // layout.
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    evaluationClickView.setOnClickListener(null);
    evaluationClickView = null;
    statisticalClickView.setOnClickListener(null);
    statisticalClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    helperClickView.setOnClickListener(null);
    helperClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
