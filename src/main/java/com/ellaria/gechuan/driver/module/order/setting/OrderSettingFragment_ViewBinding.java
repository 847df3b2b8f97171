/*
 * Connects OrderSettingFragment's view fields and its tv_complete click to the inflated layout.
 * The constructor, run by ButterKnife.bind, looks up each id in source and assigns the cast view
 * to the fragment, then routes tv_complete clicks to onClick(View). unbind reverses this and may
 * run once only.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.SwitchView;
import com.ellaria.gechuan.driver.widget.select.SelectView;
import com.ellaria.gechuan.driver.widget.slide.SlideSwitch;

public class OrderSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as gone.
   */
  private OrderSettingFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvCompleteView;

  public OrderSettingFragment_ViewBinding(final OrderSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, using the quoted description, if the id is absent
    // from source or the view is not the given type.
    target.mSsConfig = Utils.findRequiredViewAsType(source, R.id.ss_config, "field 'mSsConfig'", SlideSwitch.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mLayoutTag'", LinearLayout.class);
    target.mSvAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'mSvAddress'", SelectView.class);
    target.mSvStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'mSvStart'", SelectView.class);
    target.mSvEnd = Utils.findRequiredViewAsType(source, R.id.sv_end, "field 'mSvEnd'", SelectView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tvListen, "field 'tvListen'", TextView.class);
    target.llListen = Utils.findRequiredViewAsType(source, R.id.llListen, "field 'llListen'", LinearLayout.class);
    target.switchListen = Utils.findRequiredViewAsType(source, R.id.switchListen, "field 'switchListen'", SwitchView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tvWay, "field 'tvWay'", TextView.class);
    target.llWay = Utils.findRequiredViewAsType(source, R.id.llWay, "field 'llWay'", LinearLayout.class);
    target.switchWay = Utils.findRequiredViewAsType(source, R.id.switchWay, "field 'switchWay'", SwitchView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tvStation, "field 'tvStation'", TextView.class);
    target.llStation = Utils.findRequiredViewAsType(source, R.id.llStation, "field 'llStation'", LinearLayout.class);
    target.switchStation = Utils.findRequiredViewAsType(source, R.id.switchStation, "field 'switchStation'", SwitchView.class);
    // tv_complete has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so one quick double tap does not request two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSettingFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.mSsConfig = null;
    target.mTvTag = null;
    target.mLayoutTag = null;
    target.mSvAddress = null;
    target.mSvStart = null;
    target.mSvEnd = null;
    target.tvAddress = null;
    target.tvListen = null;
    target.llListen = null;
    target.switchListen = null;
    target.tvWay = null;
    target.llWay = null;
    target.switchWay = null;
    target.tvStation = null;
    target.llStation = null;
    target.switchStation = null;

    // Removing the listener releases its reference to the fragment.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
