/*
 * Connects six navigation-screen fields of ANavigateFragment to views found by id under the given
 * root view, and sets them all to null on unbind. Construction must come before unbind, and each
 * binding object can be unbound only once.
 */
package com.ellaria.gechuan.driver.module.amap;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.ellaria.gechuan.driver.R;

public class ANavigateFragment_ViewBinding implements Unbinder {
    private ANavigateFragment target;

    /**
     * Each findRequiredViewAsType call throws if its id is missing or the view has another type,
     * and the quoted string names the field in that error message.
     */
    public ANavigateFragment_ViewBinding(ANavigateFragment target, View source) {
        this.target = target;

        // The map view, the layout, two text views, the turn tip view and the intersection zoom
        // view all come from the same source tree.
        target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
        target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", RelativeLayout.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.navi_tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvRoad = Utils.findRequiredViewAsType(source, R.id.navi_tv_road, "field 'mTvRoad'", TextView.class);
        target.mNextTurnTipView = Utils.findRequiredViewAsType(source, R.id.view_turn_trip, "field 'mNextTurnTipView'", NextTurnTipView.class);
        target.mCrossDisplayView = Utils.findRequiredViewAsType(source, R.id.view_cross_display, "field 'mCrossDisplayView'", ZoomInIntersectionView.class);
    }

    @Override
    public void unbind() {
        ANavigateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call reaches the exception
        // above.
        this.target = null;

        // After these assignments the fragment no longer refers to the bound views.
        target.mAMapNaviView = null;
        target.mRlNavigation = null;
        target.mTvDistance = null;
        target.mTvRoad = null;
        target.mNextTurnTipView = null;
        target.mCrossDisplayView = null;
    }
}
