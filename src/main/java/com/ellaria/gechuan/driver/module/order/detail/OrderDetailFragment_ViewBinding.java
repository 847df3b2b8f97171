/*
 * Binds the order detail fragment's views and click handlers to a layout, then releases them. The
 * constructor looks up each view under the given root, stores it in a field of the fragment, and
 * attaches a click listener to nine of them. All nine listeners forward to the fragment's single
 * onClick method. unbind must be called at most once and reverses the work: it nulls the
 * fragment's view fields, detaches each listener and drops the views it kept for that purpose.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.view.HeadView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared and guards against a second unbind.
     */
    private OrderDetailFragment target;

    /**
     * These views are kept only so unbind can remove their listeners. The phone icon and price
     * detail views are held here alone, since the fragment has no field for them.
     */
    private View tvPriceView;
    private View tvTag1View;
    private View tvTag2View;
    private View tvTag3View;
    private View tvTag4View;
    private View tvContinueView;
    private View tvBeginView;
    private View ivPhoneView;
    private View tvPriceDetailView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong type throws
     * IllegalStateException with the quoted description in its message. Lookups run in order, so a
     * failure partway leaves the later fields of the fragment unset.
     */
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);

        // A single lookup serves both the field and the listener. Its description names both uses
        // so a missing view is reported against each.
        View viewTvPrice = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
        target.mTvPrice = Utils.castView(viewTvPrice, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        tvPriceView = viewTvPrice;
        // The debouncing base class drops a click that arrives before an earlier click has been
        // handled. Because every listener calls the same target.onClick, the fragment must tell
        // the sources apart by the view passed in, for example by its id.
        viewTvPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);

        View viewTvTag1 = Utils.findRequiredView(source, R.id.tvTag1, "field 'mTvTag1' and method 'onClick'");
        target.mTvTag1 = Utils.castView(viewTvTag1, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
        tvTag1View = viewTvTag1;
        viewTvTag1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The divider is bound as a plain View, so no castView step or type check is needed.
        target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");

        View viewTvTag2 = Utils.findRequiredView(source, R.id.tvTag2, "field 'mTvTag2' and method 'onClick'");
        target.mTvTag2 = Utils.castView(viewTvTag2, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
        tvTag2View = viewTvTag2;
        viewTvTag2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");

        View viewTvTag3 = Utils.findRequiredView(source, R.id.tvTag3, "field 'mTvTag3' and method 'onClick'");
        target.mTvTag3 = Utils.castView(viewTvTag3, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
        tvTag3View = viewTvTag3;
        viewTvTag3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mDivider3 = Utils.findRequiredView(source, R.id.divider3, "field 'mDivider3'");

        View viewTvTag4 = Utils.findRequiredView(source, R.id.tvTag4, "field 'mTvTag4' and method 'onClick'");
        target.mTvTag4 = Utils.castView(viewTvTag4, R.id.tvTag4, "field 'mTvTag4'", TextView.class);
        tvTag4View = viewTvTag4;
        viewTvTag4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View viewTvContinue = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
        target.mTvContinue = Utils.castView(viewTvContinue, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
        tvContinueView = viewTvContinue;
        viewTvContinue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View viewTvBegin = Utils.findRequiredView(source, R.id.tv_begin, "field 'mTvBegin' and method 'onClick'");
        target.mTvBegin = Utils.castView(viewTvBegin, R.id.tv_begin, "field 'mTvBegin'", TextView.class);
        tvBeginView = viewTvBegin;
        viewTvBegin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);

        // The phone icon gets only a click listener. The fragment holds no reference to it, so its
        // description mentions just the method.
        View viewIvPhone = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        ivPhoneView = viewIvPhone;
        viewIvPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View viewTvPriceDetail = Utils.findRequiredView(source, R.id.tv_price_detail, "method 'onClick'");
        tvPriceDetailView = viewTvPriceDetail;
        viewTvPriceDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The binding's own reference is copied to a local first, so the fields can still be
        // cleared after this.target is set to null.
        OrderDetailFragment target = this.target;
        // A second unbind reaches this check with a null target and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadView = null;
        target.mIvAvatar = null;
        target.mTvOrderNo = null;
        target.mTvInfo = null;
        target.mTvTime = null;
        target.mTvType = null;
        target.mTvStatus = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvMore = null;
        target.mTvPrice = null;
        target.mLlPrice = null;
        target.mTvTag1 = null;
        target.mDivider1 = null;
        target.mTvTag2 = null;
        target.mDivider2 = null;
        target.mTvTag3 = null;
        target.mDivider3 = null;
        target.mTvTag4 = null;
        target.mTvContinue = null;
        target.mTvBegin = null;
        target.mLayoutDetail = null;

        // The anonymous listeners capture the fragment. Removing them from views that may outlive
        // it keeps those views from reaching the fragment after unbind. The view reference is
        // dropped right after its listener.
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvTag1View.setOnClickListener(null);
        tvTag1View = null;
        tvTag2View.setOnClickListener(null);
        tvTag2View = null;
        tvTag3View.setOnClickListener(null);
        tvTag3View = null;
        tvTag4View.setOnClickListener(null);
        tvTag4View = null;
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        tvBeginView.setOnClickListener(null);
        tvBeginView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        tvPriceDetailView.setOnClickListener(null);
        tvPriceDetailView = null;
    }
}
