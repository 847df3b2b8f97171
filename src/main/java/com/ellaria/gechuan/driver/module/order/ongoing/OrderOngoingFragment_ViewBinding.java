/*
 * Attaches the ongoing-order fragment's layout views to the fragment's fields and forwards clicks
 * on four of them to the fragment. The constructor looks up each view in source by resource id,
 * casts it to the field's type and assigns it. Each of the four clickable views also gets a
 * listener and is kept in a private field of this class. unbind() may run only once: it drops the
 * target, nulls every field it set and removes the listeners.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.DotView;
import com.ellaria.gechuan.driver.widget.ImageSelector;
import com.ellaria.gechuan.driver.widget.SlideView;
import com.ellaria.gechuan.view.HeadView;

public class OrderOngoingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind() sets it to null and uses that null to
     * detect a second call.
     */
    private OrderOngoingFragment target;

    /**
     * The four clickable views are kept here so unbind() can remove their listeners after the
     * fragment's own fields have been cleared.
     */
    private View view7f090213;
    private View view7f090211;
    private View view7f090212;
    private View view7f090219;

    public OrderOngoingFragment_ViewBinding(final OrderOngoingFragment target, View source) {
        this.target = target;

        View view;
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mLlSideMenu = Utils.findRequiredViewAsType(source, R.id.ll_side_menu, "field 'mLlSideMenu'", LinearLayout.class);
        // The lookup and the cast are separate steps because the raw View is needed three times:
        // for the fragment field, for this class's field and for the listener. The description
        // string covers both the field and the onClick method.
        view = Utils.findRequiredView(source, R.id.ongoing_ll_is_traffic, "field 'mLlOnGoingIsTraffic' and method 'onClick'");
        target.mLlOnGoingIsTraffic = Utils.castView(view, R.id.ongoing_ll_is_traffic, "field 'mLlOnGoingIsTraffic'", LinearLayout.class);
        view7f090213 = view;
        // The listener filters repeated clicks and then calls target.onClick(v). All four views
        // share that one method, so the fragment has to tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ImageSelector next to each clickable row is only bound, not given a listener.
        target.mSelOnGoingIsTraffic = Utils.findRequiredViewAsType(source, R.id.ongoing_sel_is_traffic, "field 'mSelOnGoingIsTraffic'", ImageSelector.class);
        view = Utils.findRequiredView(source, R.id.ongoing_ll_car_type, "field 'mLlOnGoingCarType' and method 'onClick'");
        target.mLlOnGoingCarType = Utils.castView(view, R.id.ongoing_ll_car_type, "field 'mLlOnGoingCarType'", LinearLayout.class);
        view7f090211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSelOnGoingCarType = Utils.findRequiredViewAsType(source, R.id.ongoing_sel_car_type, "field 'mSelOnGoingCarType'", ImageSelector.class);
        view = Utils.findRequiredView(source, R.id.ongoing_ll_contact, "field 'mLlOnGoingContact' and method 'onClick'");
        target.mLlOnGoingContact = Utils.castView(view, R.id.ongoing_ll_contact, "field 'mLlOnGoingContact'", LinearLayout.class);
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlOnGoingAddress = Utils.findRequiredViewAsType(source, R.id.ongoing_ll_address, "field 'mLlOnGoingAddress'", LinearLayout.class);
        target.mOnGoingDotView = Utils.findRequiredViewAsType(source, R.id.ongoing_dot_view, "field 'mOnGoingDotView'", DotView.class);
        target.mTvOnGoingAddress = Utils.findRequiredViewAsType(source, R.id.ongoing_tv_address, "field 'mTvOnGoingAddress'", TextView.class);
        target.mLlOnGoingInfo = Utils.findRequiredViewAsType(source, R.id.ongoing_ll_ongoing_info, "field 'mLlOnGoingInfo'", LinearLayout.class);
        target.mTvOnGoingInfo = Utils.findRequiredViewAsType(source, R.id.ongoing_tv_ongoing_info, "field 'mTvOnGoingInfo'", TextView.class);
        // Unlike the other three clickable views, this one is cast to TextView rather than
        // LinearLayout. The field's declared type must match that cast.
        view = Utils.findRequiredView(source, R.id.ongoing_tv_call_pax, "field 'mTvOnGoingCallPax' and method 'onClick'");
        target.mTvOnGoingCallPax = Utils.castView(view, R.id.ongoing_tv_call_pax, "field 'mTvOnGoingCallPax'", TextView.class);
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last lookup. Any required id missing from source makes the lookup throw before the
        // fragment gets a partly bound set of fields.
        target.mSlOnGoingSlideView = Utils.findRequiredViewAsType(source, R.id.ongoing_slide_view, "field 'mSlOnGoingSlideView'", SlideView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first. A repeated unbind()
        // therefore fails with IllegalStateException instead of clearing fields twice.
        OrderOngoingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the fragment from keeping the view hierarchy reachable
        // after unbinding.
        target.mHeadView = null;
        target.mLlSideMenu = null;
        target.mLlOnGoingIsTraffic = null;
        target.mSelOnGoingIsTraffic = null;
        target.mLlOnGoingCarType = null;
        target.mSelOnGoingCarType = null;
        target.mLlOnGoingContact = null;
        target.mLlOnGoingAddress = null;
        target.mOnGoingDotView = null;
        target.mTvOnGoingAddress = null;
        target.mLlOnGoingInfo = null;
        target.mTvOnGoingInfo = null;
        target.mTvOnGoingCallPax = null;
        target.mSlOnGoingSlideView = null;

        // Each anonymous listener captured target, so removing it breaks the link from the view
        // back to the fragment. The view field is then nulled as well.
        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f090211.setOnClickListener(null);
        view7f090211 = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
    }
}
