/*
 * Connects CarpoolDetailCompletedHolder's annotated fields to views found by id under the source
 * view, and routes four views' clicks to its onClick through debouncing listeners. The constructor
 * does all the binding at once, and unbind reverses it by nulling the holder's fields and
 * detaching the click listeners. An instance can be unbound only once.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.CircleImageView;

public class CarpoolDetailCompletedHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private CarpoolDetailCompletedHolder target;

    /**
     * These four fields hold the clickable views wired below (tvTag1, tvTag2, ivParcel and
     * tv_price_detail) so unbind can remove their listeners.
     */
    private View view7f090331;
    private View view7f090332;
    private View view7f090166;
    private View view7f0903a4;

    public CarpoolDetailCompletedHolder_ViewBinding(final CarpoolDetailCompletedHolder target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so the layout must contain every one of these ids.
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
        target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
        // Looked up as a plain view first because the same view both fills the field and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tvTag1, "field 'tvTag1' and method 'onClick'");
        target.tvTag1 = Utils.castView(view, R.id.tvTag1, "field 'tvTag1'", TextView.class);
        view7f090331 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
        // dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTag2, "field 'tvTag2' and method 'onClick'");
        target.tvTag2 = Utils.castView(view, R.id.tvTag2, "field 'tvTag2'", TextView.class);
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlPasList = Utils.findRequiredViewAsType(source, R.id.ll_pas_list, "field 'mLlPasList'", LinearLayout.class);
        target.mRvPasList = Utils.findRequiredViewAsType(source, R.id.rv_pas_list, "field 'mRvPasList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivParcel, "field 'ivParcel' and method 'onClick'");
        target.ivParcel = Utils.castView(view, R.id.ivParcel, "field 'ivParcel'", CircleImageView.class);
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id gets a click listener only; no field on the holder receives it.
        view = Utils.findRequiredView(source, R.id.tv_price_detail, "method 'onClick'");
        view7f0903a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is nulled, so the holder's fields can still be
        // cleared through it.
        CarpoolDetailCompletedHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvOrderNo = null;
        target.mIvAvatar = null;
        target.mTvInfo = null;
        target.mTvPerson = null;
        target.mTvLeave = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvPrice = null;
        target.mLlPrice = null;
        target.mLlCancel = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.mLlPasList = null;
        target.mRvPasList = null;
        target.ivParcel = null;

        // Detaching the listeners stops these views from keeping a reference to the holder after
        // unbind.
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
        view7f090166.setOnClickListener(null);
        view7f090166 = null;
        view7f0903a4.setOnClickListener(null);
        view7f0903a4 = null;
    }
}
