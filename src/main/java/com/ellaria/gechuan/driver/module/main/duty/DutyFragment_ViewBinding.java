/*
 * Connects DutyFragment's view fields to the inflated layout and wires the settings click. The
 * constructor looks up each required view by id, failing if a view is missing or of the wrong
 * type. It routes settings clicks to target.onClick through a debouncing listener. unbind reverses
 * this: it nulls the fields, detaches the click listener and forgets the target, and a second call
 * throws IllegalStateException.
 */
package com.ellaria.gechuan.driver.module.main.duty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.loadingview.RingLoading;

public class DutyFragment_ViewBinding implements Unbinder {
    private DutyFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View tvSettingView;

    public DutyFragment_ViewBinding(final DutyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
        target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
        tvSettingView = view;
        // The debouncing listener ignores the rest of a quick burst of clicks after the first, so
        // rapid taps open one settings screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvOffDuty = Utils.findRequiredViewAsType(source, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
        target.mTvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
        target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
    }

    @Override
    public void unbind() {
        DutyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSetting = null;
        target.mTvOffDuty = null;
        target.mTvOnDuty = null;
        target.mRingLoading = null;

        // Removing the listener stops the view from holding a reference to the fragment after
        // unbinding.
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
    }
}
