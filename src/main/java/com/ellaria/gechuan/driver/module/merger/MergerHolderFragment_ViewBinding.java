/*
 * Binds the views of MergerHolderFragment's layout to its fields and releases them again. The
 * constructor looks up each view by id in the given root and stores it on the fragment, and unbind
 * nulls those same fields. Each field written here must be reachable from this package. Every
 * field set in the constructor is cleared in unbind, so a view added to one list must be added to
 * the other.
 */
package com.ellaria.gechuan.driver.module.merger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public final class MergerHolderFragment_ViewBinding implements Unbinder {
  private MergerHolderFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent from source or its
   * view has another type, and puts the quoted field name in the message. A layout missing any of
   * these views therefore fails here.
   */
  public MergerHolderFragment_ViewBinding(MergerHolderFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_seatNum, "field 'mTvSeatNum'", TextView.class);
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.llPanel, "field 'llPanel'", LinearLayout.class);

    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);


    // Image views are fetched as ImageView, so a different widget type under these ids fails
    // binding.
    target.mIvTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_popup_title_icon, "field 'mIvTitleIcon'", ImageView.class);
    target.mTvTagType = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'mTvTagType'", TextView.class);
    target.mTvTagWeight = Utils.findRequiredViewAsType(source, R.id.tv_tag_weight, "field 'mTvTagWeight'", TextView.class);
    target.mTvTagVolume = Utils.findRequiredViewAsType(source, R.id.tv_tag_volume, "field 'mTvTagVolume'", TextView.class);
    target.mIvGoodsSmall = Utils.findRequiredViewAsType(source, R.id.iv_goods_small, "field 'mIvGoodsSmall'", ImageView.class);
    target.mIvGoodsLarge = Utils.findRequiredViewAsType(source, R.id.iv_goods_large, "field 'mIvGoodsLarge'", ImageView.class);

  }

  /**
   * Works only once. The target is copied to a local and the field is nulled before any view is
   * cleared, so a second call finds null and throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    MergerHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.mTvTagOthers = null;
    target.mTvTagPrice = null;
    target.mLayoutMore = null;
    target.mTvMessage = null;
    target.mTvSeatNum = null;
    target.llPanel = null;
    target.mTvMile = null;

    target.mIvTitleIcon = null;
    target.mTvTagType = null;
    target.mTvTagWeight = null;
    target.mTvTagVolume = null;
    target.mIvGoodsSmall = null;
    target.mIvGoodsLarge = null;
  }
}
