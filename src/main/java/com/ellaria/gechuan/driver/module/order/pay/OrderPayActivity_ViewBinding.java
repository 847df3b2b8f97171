/*
 * Finds each view the activity needs in the given root and assigns it to the matching activity
 * field. It attaches click listeners to the five clickable views, and each listener forwards to
 * the activity's onClick. Those views are also kept here, so unbind can detach the listeners and
 * null the activity's fields. A binding can be unbound only once.
 */
package com.ellaria.gechuan.driver.module.order.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class OrderPayActivity_ViewBinding implements Unbinder {

  private OrderPayActivity target;
  private View layoutWechatView;

  private View layoutBalanceView;

  private View layoutAlipayView;

  private View ivCloseView;

  private View viewBgView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run, as it
    // does in OrderPayActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing or has the wrong type, this throws an exception that names the
    // field, instead of leaving it null.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onClick'");
    target.mLayoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
    layoutWechatView = view;
    // ButterKnife's debouncing listener ignores more clicks on any debounced view until the main
    // thread handles its next posted message. This keeps a quick double tap from sending two pay
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewWeipay = Utils.findRequiredView(source, R.id.view_weipay, "field 'mViewWeipay'");
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'mLayoutBalance' and method 'onClick'");
    target.mLayoutBalance = Utils.castView(view, R.id.layout_balance, "field 'mLayoutBalance'", LinearLayout.class);
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewBalance = Utils.findRequiredView(source, R.id.view_balance, "field 'mViewBalance'");
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'", LinearLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The close icon and the background have no field in the activity. They are kept only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mHint = null;
    target.mLayoutWechat = null;
    target.mViewWeipay = null;
    target.mLayoutBalance = null;
    target.mViewBalance = null;
    target.mLayoutAlipay = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
