/*
 * Binds the fare detail screen's views to PriceDetailActivity fields and sends clicks on the rules
 * text and the close icon to its onClick. Each lookup by id throws, naming the field, if the view
 * is missing or of another class. unbind nulls every field and removes both click listeners, and
 * it throws IllegalStateException if called a second time.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  private PriceDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these two views.
   */
  private View tvRuleView;

  private View ivCloseView;

  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The additional-fee layout is bound by type only and has no listener.
    target.mLlAdditional = Utils.findRequiredViewAsType(source, R.id.ll_additional, "field 'mLlAdditional'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PriceDetailActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here and does not touch
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvType = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mIvClose = null;
    target.mLlAdditional = null;

    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
