/*
 * Wires the views of the carpool ongoing-order layout into a CarpoolDetailOngoingHolder. The
 * constructor looks up each required view by id and assigns it to the holder's fields. It also
 * attaches click listeners that all forward to the holder's single onClick(View). The clickable
 * views are also kept in private fields here so unbind() can detach their listeners later.
 * unbind() is meant to run once after construction; it clears the holder's view fields and the
 * listeners, and a second call throws.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.CircleImageView;
import com.ellaria.gechuan.driver.widget.SlideView;

public class CarpoolDetailOngoingHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the bindings; unbind() sets it to null, which is how a repeated unbind() is
   * detected.
   */
  private CarpoolDetailOngoingHolder target;

  /**
   * Each ...View field keeps one clicked view only so unbind() can remove its listener; the holder
   * need not have a field for that view, as iv_location shows.
   */
  private View ivGpsView;

  private View ivPhoneView;

  private View tvTag1View;

  private View tvTag2View;

  private View tvReceiptConfirmView;

  private View tvSequenceCompleteView;

  private View ivCollapseView;

  private View tvCashView;

  private View ivParcelView;

  private View ivLocationView;

  /**
   * Every lookup is required: if the layout under source lacks one of these ids, or a view has an
   * unexpected type, ButterKnife's Utils throws IllegalStateException naming the quoted field
   * description, so the holder layout must contain all of them.
   */
  public CarpoolDetailOngoingHolder_ViewBinding(final CarpoolDetailOngoingHolder target, View source) {
    this.target = target;

    View view;
    // Plain display views are only assigned to the holder; they get no listener and need no extra
    // field here.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    // Clickable views are found as a plain View first and then cast, so the same reference can be
    // both stored on the holder and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_gps, "field 'mIvGps' and method 'onClick'");
    target.mIvGps = Utils.castView(view, R.id.iv_gps, "field 'mIvGps'", ImageView.class);
    ivGpsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets on the next
    // main-thread pass, and every listener here calls the same target.onClick, so the holder must
    // tell the source apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvCall' and method 'onClick'");
    target.mIvCall = Utils.castView(view, R.id.iv_phone, "field 'mIvCall'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    view = Utils.findRequiredView(source, R.id.tvTag1, "field 'tvTag1' and method 'onClick'");
    target.tvTag1 = Utils.castView(view, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    tvTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTag2, "field 'tvTag2' and method 'onClick'");
    target.tvTag2 = Utils.castView(view, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    tvTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlPasList = Utils.findRequiredViewAsType(source, R.id.ll_pas_list, "field 'mLlPasList'", LinearLayout.class);
    target.mRvPasList = Utils.findRequiredViewAsType(source, R.id.rv_pas_list, "field 'mRvPasList'", RecyclerView.class);
    target.mLlReceiptConfirm = Utils.findRequiredViewAsType(source, R.id.ll_receipt_confirm, "field 'mLlReceiptConfirm'", LinearLayout.class);
    target.mEtReceiptConfirm = Utils.findRequiredViewAsType(source, R.id.et_receipt_confirm, "field 'mEtReceiptConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_receipt_confirm, "field 'mTvReceiptConfirm' and method 'onClick'");
    target.mTvReceiptConfirm = Utils.castView(view, R.id.tv_receipt_confirm, "field 'mTvReceiptConfirm'", TextView.class);
    tvReceiptConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sequence_complete, "field 'mTvSequenceComplete' and method 'onClick'");
    target.mTvSequenceComplete = Utils.castView(view, R.id.tv_sequence_complete, "field 'mTvSequenceComplete'", TextView.class);
    tvSequenceCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCollapse = Utils.findRequiredViewAsType(source, R.id.llCollapse, "field 'llCollapse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCollapse, "field 'ivCollapse' and method 'onClick'");
    target.ivCollapse = Utils.castView(view, R.id.ivCollapse, "field 'ivCollapse'", ImageView.class);
    ivCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, R.id.tvCash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // dividerCash is bound as a plain View with no cast, so any view type with that id is
    // accepted.
    target.dividerCash = Utils.findRequiredView(source, R.id.dividerCash, "field 'dividerCash'");
    view = Utils.findRequiredView(source, R.id.ivParcel, "field 'ivParcel' and method 'onClick'");
    target.ivParcel = Utils.castView(view, R.id.ivParcel, "field 'ivParcel'", CircleImageView.class);
    ivParcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_location is required and clickable but has no holder field; its only reference is
    // ivLocationView.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a repeated unbind()
    // throw "Bindings already cleared." instead of touching views that are already null.
    CarpoolDetailOngoingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mTvPerson = null;
    target.mTvLeave = null;
    target.mIvGps = null;
    target.mIvCall = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mSlideView = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.mLlPasList = null;
    target.mRvPasList = null;
    target.mLlReceiptConfirm = null;
    target.mEtReceiptConfirm = null;
    target.mTvReceiptConfirm = null;
    target.mTvSequenceComplete = null;
    target.llCollapse = null;
    target.ivCollapse = null;
    target.tvCash = null;
    target.dividerCash = null;
    target.ivParcel = null;

    // Removing the listeners drops the anonymous listeners, which reference the holder, so the
    // views no longer keep it reachable through them.
    ivGpsView.setOnClickListener(null);
    ivGpsView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvTag1View.setOnClickListener(null);
    tvTag1View = null;
    tvTag2View.setOnClickListener(null);
    tvTag2View = null;
    tvReceiptConfirmView.setOnClickListener(null);
    tvReceiptConfirmView = null;
    tvSequenceCompleteView.setOnClickListener(null);
    tvSequenceCompleteView = null;
    ivCollapseView.setOnClickListener(null);
    ivCollapseView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    ivParcelView.setOnClickListener(null);
    ivParcelView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
