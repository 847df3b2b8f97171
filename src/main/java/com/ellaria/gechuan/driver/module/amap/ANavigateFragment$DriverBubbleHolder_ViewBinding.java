/*
 * Binds the three views of a bubble holder from an inflated view by id, and clears them again on
 * unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.ellaria.gechuan.driver.module.amap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class ANavigateFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
    private ANavigateFragment.DriverBubbleHolder target;

    /**
     * Each lookup throws if its id is missing from the source tree or the view there has another
     * type, so the layout must contain all three ids.
     */
    public ANavigateFragment$DriverBubbleHolder_ViewBinding(ANavigateFragment.DriverBubbleHolder target, View source) {
        this.target = target;

        target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
        target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
        target.mLlBubbleMoney = Utils.findRequiredViewAsType(source, R.id.ll_bubble_money, "field 'mLlBubbleMoney'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ANavigateFragment.DriverBubbleHolder target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBubbleMoney = null;
        target.mTvBubbleInfo = null;
        target.mLlBubbleMoney = null;
    }
}
