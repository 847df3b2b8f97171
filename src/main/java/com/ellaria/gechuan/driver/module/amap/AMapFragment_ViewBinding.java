/*
 * Binds the fragment's map_view child to mMapView when constructed and clears it on unbind, which
 * may run only once.
 */
package com.ellaria.gechuan.driver.module.amap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ellaria.gechuan.driver.R;

public class AMapFragment_ViewBinding implements Unbinder {
  private AMapFragment target;

  public AMapFragment_ViewBinding(AMapFragment target, View source) {
    this.target = target;

    // A missing view, or one that is not a MapView, makes this lookup throw.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
