/*
 * Wires HelpCenterFragment's views. The constructor looks up the list and the two clickable rows
 * in the inflated layout, assigns the list to the fragment and routes row clicks to its onClick.
 * unbind undoes all of it.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.driver.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  private HelpCenterFragment target;

  private View rlContactCustomerServiceView;

  private View rlAdviceFeedbackView;

  public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source; the quoted string is used only in that
    // error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "method 'onClick'");
    rlContactCustomerServiceView = view;
    // The debouncing listener drops clicks that arrive right after one was just handled, so a
    // quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "method 'onClick'");
    rlAdviceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Listeners are removed and references dropped so the rows no longer call into the fragment.
    rlContactCustomerServiceView.setOnClickListener(null);
    rlContactCustomerServiceView = null;
    rlAdviceFeedbackView.setOnClickListener(null);
    rlAdviceFeedbackView = null;
  }
}
