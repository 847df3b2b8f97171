/*
 * Binds FirstLoginActivity's ButterKnife fields to their views, wires the relogin click, and
 * undoes both on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content must already be set. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package com.ellaria.gechuan.driver.module.account.firstlogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.CircleImageView;

public class FirstLoginActivity_ViewBinding implements Unbinder {
  private FirstLoginActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view7f0903ae;

  public FirstLoginActivity_ViewBinding(FirstLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstLoginActivity_ViewBinding(final FirstLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvCatTag = Utils.findRequiredViewAsType(source, R.id.tv_cat_tag, "field 'mTvCatTag'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_relogin, "field 'mTvRelogin' and method 'onClick'");
    target.mTvRelogin = Utils.castView(view, R.id.tv_relogin, "field 'mTvRelogin'", TextView.class);
    view7f0903ae = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstLoginActivity target = this.target;
    // Unbinding twice throws, because the target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCarNumber = null;
    target.mTvCatTag = null;
    target.mTvCarInfo = null;
    target.mTvRelogin = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
  }
}
