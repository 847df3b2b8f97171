/*
 * Binds VolumeFragment's views from an inflated layout and routes clicks on both rows to
 * target.onClick. unbind() reverses all of it. ButterKnife.bind in onCreateView leads to this
 * constructor. Every lookup is a required one, so a layout missing any of these ids fails at bind
 * time.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class VolumeFragment_ViewBinding implements Unbinder {
  private VolumeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the system row.
   */
  private View view7f090266;

  private View view7f090256;

  public VolumeFragment_ViewBinding(final VolumeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_system_volume, "field 'mRlSystemVolume' and method 'onClick'");
    target.mRlSystemVolume = Utils.castView(view, R.id.rl_system_volume, "field 'mRlSystemVolume'", RelativeLayout.class);
    view7f090266 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSystemVolume = Utils.findRequiredViewAsType(source, R.id.tv_system_volume, "field 'mTvSystemVolume'", TextView.class);
    target.mIvHook1 = Utils.findRequiredViewAsType(source, R.id.iv_hook1, "field 'mIvHook1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_immobilization_volume, "field 'mRlImmobilizationVolume' and method 'onClick'");
    target.mRlImmobilizationVolume = Utils.castView(view, R.id.rl_immobilization_volume, "field 'mRlImmobilizationVolume'", RelativeLayout.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvImmobilizationVolume = Utils.findRequiredViewAsType(source, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume'", TextView.class);
    target.mIvHook2 = Utils.findRequiredViewAsType(source, R.id.iv_hook2, "field 'mIvHook2'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  /**
   * A second call throws because target is cleared on the first. The listeners are removed so the
   * row views stop referring to the fragment.
   */
  @Override
  public void unbind() {
    VolumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlSystemVolume = null;
    target.mTvSystemVolume = null;
    target.mIvHook1 = null;
    target.mRlImmobilizationVolume = null;
    target.mTvImmobilizationVolume = null;
    target.mIvHook2 = null;
    target.mSeekBar = null;

    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
