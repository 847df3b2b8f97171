/*
 * Binds the fragment's layout views to its fields and sends taps on the back icon and the city
 * header to onViewClicked. The constructor looks up each id in the inflated source view and casts
 * it, and fails with the quoted field name if a view is missing or has the wrong type. The two
 * clickable views are kept so unbind can remove their listeners. unbind also sets every field to
 * null and may run only once.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class CarpoolQueueDetailFragment_ViewBinding implements Unbinder {
  private CarpoolQueueDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View headLeftView;
  private View cityView;

  public CarpoolQueueDetailFragment_ViewBinding(final CarpoolQueueDetailFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    headLeftView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the back icon
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mIvPulldown = Utils.findRequiredViewAsType(source, R.id.iv_pulldown, "field 'mIvPulldown'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlHeadCity = Utils.findRequiredViewAsType(source, R.id.rl_head_city, "field 'mRlHeadCity'", RelativeLayout.class);
    target.mRvLineList = Utils.findRequiredViewAsType(source, R.id.rv_line_list, "field 'mRvLineList'", RecyclerView.class);
    target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'mLayoutList'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override public void unbind() {
    CarpoolQueueDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvCity = null;
    target.mIvPulldown = null;
    target.mTvName = null;
    target.mRlHeadCity = null;
    target.mRvLineList = null;
    target.mLayoutList = null;
    target.mLayoutEmpty = null;
    target.mTvStatus = null;

    // Removing the listeners stops a later tap from calling into a fragment whose view fields are
    // already null.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
