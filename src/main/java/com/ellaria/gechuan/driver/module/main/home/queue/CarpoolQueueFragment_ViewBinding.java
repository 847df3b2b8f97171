/*
 * Binds the queue fragment's four view fields from an inflated layout and clears them again. The
 * constructor looks each id up in source and casts it to the field's type, failing when a view is
 * missing or of another type. unbind nulls all four fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.view.loadingview.RingLoading;

public class CarpoolQueueFragment_ViewBinding implements Unbinder {
  private CarpoolQueueFragment target;

  public CarpoolQueueFragment_ViewBinding(CarpoolQueueFragment target, View source) {
    this.target = target;

    target.mTvQueueDetail = Utils.findRequiredViewAsType(source, R.id.tv_queue_detail, "field 'mTvQueueDetail'", TextView.class);
    target.mTvOffQueue = Utils.findRequiredViewAsType(source, R.id.tv_off_queue, "field 'mTvOffQueue'", TextView.class);
    target.mTvOnQueue = Utils.findRequiredViewAsType(source, R.id.tv_on_queue, "field 'mTvOnQueue'", TextView.class);
    target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
  }

  @Override
  public void unbind() {
    CarpoolQueueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQueueDetail = null;
    target.mTvOffQueue = null;
    target.mTvOnQueue = null;
    target.mRingLoading = null;
  }
}
