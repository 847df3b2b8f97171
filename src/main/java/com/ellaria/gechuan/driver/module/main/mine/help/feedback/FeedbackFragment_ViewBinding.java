/*
 * Binds FeedbackFragment's view fields by id from the inflated layout and routes clicks on the
 * send button to its onClick; unbind clears those fields again.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.widget.XScrollView;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View btnPushView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // shows up at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", XScrollView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'mBtnPush' and method 'onClick'");
    target.mBtnPush = Utils.castView(view, R.id.btn_push, "field 'mBtnPush'", Button.class);
    btnPushView = view;
    // The debouncing listener drops clicks that come in quick succession, which keeps a double tap
    // from sending the same feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;
    target.mEtContent = null;
    target.mTvAccount = null;
    target.mBtnPush = null;
    target.mRecyclerView = null;

    // The listener is removed too, so the button no longer holds a reference back to the fragment.
    btnPushView.setOnClickListener(null);
    btnPushView = null;
  }
}
