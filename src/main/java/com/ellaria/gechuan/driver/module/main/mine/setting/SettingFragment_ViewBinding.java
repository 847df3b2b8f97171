/*
 * Connects SettingFragment's layout to its fields and its click handler. The constructor finds
 * each required view in the source view, stores the switch, the volume row and two labels on the
 * fragment, and gives eight rows a debouncing listener that forwards to onClick. unbind reverses
 * this and can run only once. Each clickable row is also held in a private field, so unbind can
 * detach its listener after clearing the fragment's own references.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.SwitchView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * These references exist only for unbind, which removes each row's listener; the fragment itself
   * keeps only mRlVolume among these rows.
   */
  private View rlVolumeView;

  private View modifyTitleView;

  private View rlRecordingView;

  private View updateView;

  private View cleanView;

  private View privacyView;

  private View aboutView;

  private View logoutView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout lacking any of these ids fails at bind time.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    View view;
    // The volume row is both a field and a click source, so it is found once, cast for the field,
    // and given the listener on the same view.
    view = Utils.findRequiredView(source, R.id.rl_volume, "field 'mRlVolume' and method 'onClick'");
    target.mRlVolume = Utils.castView(view, R.id.rl_volume, "field 'mRlVolume'", RelativeLayout.class);
    rlVolumeView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_title, "method 'onClick'");
    modifyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRecording, "method 'onClick'");
    rlRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.mRlVolume = null;
    target.mTvDebug = null;
    target.mTvCache = null;

    // Removing each listener ends the reference from the row back to the fragment that the
    // anonymous listener held.
    rlVolumeView.setOnClickListener(null);
    rlVolumeView = null;
    modifyTitleView.setOnClickListener(null);
    modifyTitleView = null;
    rlRecordingView.setOnClickListener(null);
    rlRecordingView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
