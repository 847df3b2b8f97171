/*
 * Butter Knife binding for the order popup fragment. The constructor looks up every annotated view
 * in the inflated layout, stores each one in the fragment's fields, and routes clicks on six views
 * to the fragment's single onClick(View). unbind() undoes all of this once. Views that carry a
 * click listener are also kept in this class's own fields so unbind can detach their listeners.
 * That includes the location and close buttons, which have no fragment field.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.widget.CircleTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ellaria.gechuan.driver.R;

public class OrderPopupFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private OrderPopupFragment target;

  /**
   * Kept only so unbind can remove the listener. It is set for every click view, whether or not
   * the fragment has a matching field.
   */
  private View ivLocationView;

  private View tvIgnoreView;

  private View tvGrabView;

  private View imgCloseView;

  private View ivGoodsSmallView;

  private View ivGoodsLargeView;

  /**
   * If a view is missing from source or has the wrong type, the lookup throws
   * IllegalStateException naming the field from the description string. The layout ids and the
   * fragment fields must therefore stay in step.
   */
  public OrderPopupFragment_ViewBinding(final OrderPopupFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a click listener.
    View view;
    target.mLlLarge = Utils.findRequiredViewAsType(source, R.id.ll_large, "field 'mLlLarge'", LinearLayout.class);
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    // These four fields use the project's CircleTextView type, so the views at these ids must be
    // instances of it or binding fails.
    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_title_start_point, "field 'tvStartPoint'", CircleTextView.class);
    target.tvStartSpecial = Utils.findRequiredViewAsType(source, R.id.tv_title_start_special, "field 'tvStartSpecial'", CircleTextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_title_end_point, "field 'tvEndPoint'", CircleTextView.class);
    target.tvEndSpecial = Utils.findRequiredViewAsType(source, R.id.tv_title_end_special, "field 'tvEndSpecial'", CircleTextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // For clickable views the raw view is found first, so the same instance can be cast into the
    // field, remembered for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onClick'");
    target.mTvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    tvIgnoreView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap on ignore or grab reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method with the clicked view, so onClick has to tell
        // the six views apart from its argument.
        target.onClick(p0);
      }
    });
    // The panel comes from the sliding-up-panel library, and this id must resolve to that class.
    target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'", SlidingUpPanelLayout.class);
    target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageView.class);
    target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    tvGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgTriangle'", ImageView.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    target.mTvTagType = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'mTvTagType'", TextView.class);
    target.mTvTagVolume = Utils.findRequiredViewAsType(source, R.id.tv_tag_volume, "field 'mTvTagVolume'", TextView.class);
    target.mTvTagWeight = Utils.findRequiredViewAsType(source, R.id.tv_tag_weight, "field 'mTvTagWeight'", TextView.class);
    target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_small, "field 'mIvGoodsSmall' and method 'onClick'");
    target.mIvGoodsSmall = Utils.castView(view, R.id.iv_goods_small, "field 'mIvGoodsSmall'", ImageView.class);
    ivGoodsSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_large, "field 'mIvGoodsLarge' and method 'onClick'");
    target.mIvGoodsLarge = Utils.castView(view, R.id.iv_goods_large, "field 'mIvGoodsLarge'", ImageView.class);
    ivGoodsLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_seatNum, "field 'mTvSeatNum'", TextView.class);
    target.mIvTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_popup_title_icon, "field 'mIvTitleIcon'", ImageView.class);
    // The location and close views bind only a click handler. The fragment has no field for them,
    // so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else. A second call
    // then fails with IllegalStateException instead of nulling the fields twice.
    OrderPopupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled, so the fragment drops its references to the
    // destroyed view hierarchy.
    target.mLlLarge = null;
    target.mImgBackground = null;
    target.mLayoutMap = null;
    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.tvStartPoint = null;
    target.tvStartSpecial = null;
    target.tvEndPoint = null;
    target.tvEndSpecial = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.mTvMile = null;
    target.mLayoutMore = null;
    target.mTvTagPrice = null;
    target.mTvMessage = null;
    target.mTvIgnore = null;
    target.mSliding = null;
    target.mImgPanel = null;
    target.mTvPanel = null;
    target.mTvGrab = null;
    target.mLayoutFail = null;
    target.mTvFail = null;
    target.mImgTriangle = null;
    target.mTvFailTitle = null;
    target.mTvTagType = null;
    target.mTvTagVolume = null;
    target.mTvTagWeight = null;
    target.mTvTagOthers = null;
    target.mIvGoodsSmall = null;
    target.mIvGoodsLarge = null;
    target.mTvSeatNum = null;
    target.mIvTitleIcon = null;

    // Each listener captures the fragment, so all six are removed and the stored views are
    // dropped. The order among these six pairs does not matter.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
    tvGrabView.setOnClickListener(null);
    tvGrabView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ivGoodsSmallView.setOnClickListener(null);
    ivGoodsSmallView = null;
    ivGoodsLargeView.setOnClickListener(null);
    ivGoodsLargeView = null;
  }
}
