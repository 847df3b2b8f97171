/*
 * Hosts the carpool queue detail screen. start launches it, and onCreate inflates a layout and
 * adds one CarpoolQueueDetailFragment into order_container, which does all the loading and
 * display.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class CarpoolQueueDetailActivity extends BaseActivity {

  /**
   * Launching needs only a Context. No extras go on the Intent, so the fragment gets everything it
   * shows from its presenter.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, CarpoolQueueDetailActivity.class);
    context.startActivity(intent);
  }

  /**
   * When the activity is recreated, restored fragments attach during super.onCreate. That sets
   * this field before the check in onCreate, so a second copy is not added.
   */
  CarpoolQueueDetailFragment mCarpoolQueueDetailFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_carpool_queue_detail);
    if (mCarpoolQueueDetailFragment == null) {
      // The field is set once the fragment attaches (see onAttachFragment)
      addFragment(R.id.order_container, CarpoolQueueDetailFragment.newInstance());
    }
  }

  @Override public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof CarpoolQueueDetailFragment) {
      mCarpoolQueueDetailFragment = (CarpoolQueueDetailFragment) fragment;
    }
  }
}
