/*
 * Copies each view of the home header layout into the matching field of a HomeFragment.ViewHolder,
 * and later sets those fields back to null. The constructor does every lookup at once from the
 * given root view. Each listed id must therefore exist in that layout, and a missing id or a view
 * of the wrong class fails the lookup with an exception naming the field. unbind may run only once
 * per instance, because it clears the stored target first.
 */
package com.ellaria.gechuan.driver.module.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class HomeFragment$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.ViewHolder target;

  public HomeFragment$ViewHolder_ViewBinding(HomeFragment.ViewHolder target, View source) {
    this.target = target;

    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mTvTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'mTvTopInfo'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'mTvLeftTag'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'mTvRightTag'", TextView.class);
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mTvOrderPool = Utils.findRequiredViewAsType(source, R.id.tv_order_pool, "field 'mTvOrderPool'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlHomeHeatMap = Utils.findRequiredViewAsType(source, R.id.home_heatmap, "field 'mLlHomeHeatMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call hits the check above
    // instead of touching the holder again.
    this.target = null;

    target.mLayoutTop = null;
    target.mTvTopInfo = null;
    target.mTvLeft = null;
    target.mTvLeftTag = null;
    target.mTvRight = null;
    target.mTvRightTag = null;
    target.mSpace = null;
    target.mTvOrderPool = null;
    target.mRecyclerView = null;
    target.mLlHomeHeatMap = null;
  }
}
