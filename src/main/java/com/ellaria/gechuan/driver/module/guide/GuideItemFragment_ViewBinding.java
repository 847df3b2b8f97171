/*
 * Wires GuideItemFragment's image and text views to their ids in the inflated layout and routes
 * clicks on the text view to onClick. The click listener is debounced, so rapid repeated taps
 * collapse into one call. The clicked view is kept so that unbind can detach the listener and null
 * both fields; a second unbind throws.
 */
package com.ellaria.gechuan.driver.module.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class GuideItemFragment_ViewBinding implements Unbinder {
  private GuideItemFragment target;

  private View tvStartView;

  public GuideItemFragment_ViewBinding(final GuideItemFragment target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // A single lookup serves both the mTvStart field and the click listener, and the message names
    // both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvStart = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // captured as target.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
