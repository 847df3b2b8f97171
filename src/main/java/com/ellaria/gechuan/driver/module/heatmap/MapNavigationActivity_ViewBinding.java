/*
 * Binds MapNavigationActivity's two view fields to their views by id and sets them back to null on
 * unbind.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class MapNavigationActivity_ViewBinding implements Unbinder {
  private MapNavigationActivity target;

  public MapNavigationActivity_ViewBinding(MapNavigationActivity target) {
    // With no root view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapNavigationActivity_ViewBinding(MapNavigationActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or of another type; the quoted string names the field
    // in that error.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.heat_map_navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.heatmap_navi_head, "field 'mHeadView'", HeadView.class);
  }

  @Override
  public void unbind() {
    MapNavigationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mHeadView = null;
  }
}
