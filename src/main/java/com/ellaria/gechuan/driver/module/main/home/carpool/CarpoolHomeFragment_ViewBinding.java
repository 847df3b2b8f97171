/*
 * Finds the fragment's notice text, notice bar, message list and loading ball in the inflated
 * layout and assigns them to its fields. A missing id or wrong view type fails in the constructor.
 * unbind nulls the fields and throws if it is called twice.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.loadingview.BallLoading;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class CarpoolHomeFragment_ViewBinding implements Unbinder {
    private CarpoolHomeFragment target;

    public CarpoolHomeFragment_ViewBinding(CarpoolHomeFragment target, View source) {
        this.target = target;

        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
        target.mBallLoading = Utils.findRequiredViewAsType(source, R.id.ball, "field 'mBallLoading'", BallLoading.class);
    }

    @Override
    public void unbind() {
        CarpoolHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat unbind reaches the exception above instead of nulling fields
        // again.
        this.target = null;

        target.mTvNotice = null;
        target.mXRecyclerView = null;
        target.mLayoutNotice = null;
        target.mBallLoading = null;
    }
}
