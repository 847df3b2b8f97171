/*
 * Binds the navigation activity's map view and header to its fields. The one-argument constructor
 * searches the window's decor view, and unbind clears both fields and can run only once.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.HeadView;

public class HeatMapNavi_ViewBinding implements Unbinder {
  private HeatMapNavi target;

  public HeatMapNavi_ViewBinding(HeatMapNavi target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeatMapNavi_ViewBinding(HeatMapNavi target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view of another type.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.heat_map_navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.heatmap_navi_head, "field 'mHeadView'", HeadView.class);
  }

  @Override
  public void unbind() {
    HeatMapNavi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mHeadView = null;
  }
}
