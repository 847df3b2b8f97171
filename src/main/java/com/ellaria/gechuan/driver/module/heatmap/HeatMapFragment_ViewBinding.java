/*
 * Connects a fragment's layout to its view fields and click handling. The constructor looks up
 * each required view in the given root and assigns it to the fragment, and unbind reverses that.
 * Five controls (back, traffic, refresh, navigation, location) all forward clicks to the
 * fragment's single onClick, which must tell them apart by the view it receives. Those five views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * fragment's fields are cleared. unbind may run only once per binding.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.driver.R;

public class HeatMapFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as cleared so a second unbind is rejected.
   */
  private HeatMapFragment target;

  /**
   * Held only so unbind can remove the listener set on each control.
   */
  private View backClickView;
  private View trafficClickView;
  private View refreshClickView;
  private View navigationClickView;
  private View locationClickView;

  public HeatMapFragment_ViewBinding(final HeatMapFragment target, View view) {
    this.target = target;

    View view2;
    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // every view bound here.
    target.mAMapNaviView = Utils.findRequiredViewAsType(view, R.id.heat_map_view, "field 'mAMapNaviView'", AMapNaviView.class);
    view2 = Utils.findRequiredView(view, R.id.iv_heat_map_back, "field 'mIvHeatMapBack' and method 'onClick'");
    target.mIvHeatMapBack = Utils.castView(view2, R.id.iv_heat_map_back, "field 'mIvHeatMapBack'", ImageView.class);
    backClickView = view2;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap reaches onClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_heat_map_traffic, "field 'mTvHeatMapTraffic' and method 'onClick'");
    target.mTvHeatMapTraffic = Utils.castView(view2, R.id.tv_heat_map_traffic, "field 'mTvHeatMapTraffic'", TextView.class);
    trafficClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_heat_map_refresh, "field 'mTvHeatMapRefrash' and method 'onClick'");
    target.mTvHeatMapRefrash = Utils.castView(view2, R.id.tv_heat_map_refresh, "field 'mTvHeatMapRefrash'", TextView.class);
    refreshClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_heat_map_navigation, "field 'mTvHeatMapNavigation' and method 'onClick'");
    target.mTvHeatMapNavigation = Utils.castView(view2, R.id.tv_heat_map_navigation, "field 'mTvHeatMapNavigation'", TextView.class);
    navigationClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.iv_heat_map_location, "field 'mIvHeatMapLocation' and method 'onClick'");
    target.mIvHeatMapLocation = Utils.castView(view2, R.id.iv_heat_map_location, "field 'mIvHeatMapLocation'", ImageView.class);
    locationClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without listeners; the fragment only reads or updates them.
    target.mTvNearByTitle = Utils.findRequiredViewAsType(view, R.id.tv_nearby_title, "field 'mTvNearByTitle'", TextView.class);
    target.mTvNearbyContent = Utils.findRequiredViewAsType(view, R.id.tv_nearby_content, "field 'mTvNearbyContent'", TextView.class);
    target.mTvNearByOrder = Utils.findRequiredViewAsType(view, R.id.tv_nearby_order, "field 'mTvNearByOrder'", TextView.class);
    target.mTabChange = Utils.findRequiredViewAsType(view, R.id.tab_change, "field 'mTabChange'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HeatMapFragment target = this.target;
    // A second call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mIvHeatMapBack = null;
    target.mTvHeatMapTraffic = null;
    target.mTvHeatMapRefrash = null;
    target.mTvHeatMapNavigation = null;
    target.mIvHeatMapLocation = null;
    target.mTvNearByTitle = null;
    target.mTvNearbyContent = null;
    target.mTvNearByOrder = null;
    target.mTabChange = null;

    // Listeners are removed before the references are dropped, so the controls no longer hold the
    // fragment through the anonymous listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    trafficClickView.setOnClickListener(null);
    trafficClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    navigationClickView.setOnClickListener(null);
    navigationClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
  }
}
