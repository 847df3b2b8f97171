/*
 * Binds the price-check screen's views to fields on PriceCheckActivity and sends their clicks and
 * touches to the activity's onClick and onTouch. The constructor finds each view by id under the
 * source view and casts it to the field's type. The source view is the window's decor view when
 * none is given. Views that get a listener are also kept in private fields. unbind clears the
 * activity fields and removes those listeners, and it can run only once.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.SlideView;
import com.ellaria.gechuan.view.HeadView;

public class PriceCheckActivity_ViewBinding implements Unbinder {
  private PriceCheckActivity target;

  /**
   * Views here are kept only so that unbind can detach their listeners, so only views that get a
   * listener are stored.
   */
  private View etHighspeedView;

  private View rlHighspeedView;

  private View etParkingView;

  private View rlParkingView;

  private View etOtherView;

  private View rlOtherView;

  private View tvCheckDetailView;

  public PriceCheckActivity_ViewBinding(PriceCheckActivity target) {
    // The whole window is the search root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PriceCheckActivity_ViewBinding(final PriceCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field name in the message, if the id is not
    // in the layout or the view is not of the given class.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    // The highspeed field is the only view that gets both a click and a touch listener. The
    // parking and other fields get only a touch listener, and the layout around each of the three
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.et_highspeed, "field 'mEtHighspeed', method 'onClick', and method 'onTouch'");
    target.mEtHighspeed = Utils.castView(view, R.id.et_highspeed, "field 'mEtHighspeed'", EditText.class);
    etHighspeedView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick, which
    // forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's return value decides whether the touch is consumed; when it returns true,
        // the EditText's own touch handling does not run.
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_highspeed, "field 'mRlHighspeed' and method 'onClick'");
    target.mRlHighspeed = Utils.castView(view, R.id.rl_highspeed, "field 'mRlHighspeed'", RelativeLayout.class);
    rlHighspeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_parking, "field 'mEtParking' and method 'onTouch'");
    target.mEtParking = Utils.castView(view, R.id.et_parking, "field 'mEtParking'", EditText.class);
    etParkingView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parking, "field 'mRlParking' and method 'onClick'");
    target.mRlParking = Utils.castView(view, R.id.rl_parking, "field 'mRlParking'", RelativeLayout.class);
    rlParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_other, "field 'mEtOther' and method 'onTouch'");
    target.mEtOther = Utils.castView(view, R.id.et_other, "field 'mEtOther'", EditText.class);
    etOtherView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'mRlOther' and method 'onClick'");
    target.mRlOther = Utils.castView(view, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check-detail text is bound last and is click-only, like the three layouts.
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'mTvCheckDetail' and method 'onClick'");
    target.mTvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'mTvCheckDetail'", TextView.class);
    tvCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceCheckActivity target = this.target;
    // The target reference also acts as the bound flag: it is nulled first, so a second unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mSlideView = null;
    target.mEtHighspeed = null;
    target.mRlHighspeed = null;
    target.mEtParking = null;
    target.mRlParking = null;
    target.mEtOther = null;
    target.mRlOther = null;
    target.mTvCheckDetail = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    etHighspeedView.setOnClickListener(null);
    etHighspeedView.setOnTouchListener(null);
    etHighspeedView = null;
    rlHighspeedView.setOnClickListener(null);
    rlHighspeedView = null;
    etParkingView.setOnTouchListener(null);
    etParkingView = null;
    rlParkingView.setOnClickListener(null);
    rlParkingView = null;
    etOtherView.setOnTouchListener(null);
    etOtherView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    tvCheckDetailView.setOnClickListener(null);
    tvCheckDetailView = null;
  }
}
