/*
 * Hosts the carpool order detail screen. start() puts the order UUID into the intent, and
 * onCreate() adds a detail fragment built from that UUID plus a map fragment. onAttachFragment()
 * keeps references to both fragments.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.module.amap.AMapFragment;

/**
 * 拼车订单详情
 */
public class CarpoolOrderDetailActivity extends BaseActivity {

  private static final String KEY_ORDER_UUID = "ORDER_UUID";

  private CarpoolOrderDetailFragment mCarpoolOrderDetailFragment;
  private AMapFragment mAMapFragment;

  /**
   * 拼车订单详情
   */
  public static void start(Context context, String orderUUID) {
    Intent intent = new Intent(context, CarpoolOrderDetailActivity.class);
    intent.putExtra(KEY_ORDER_UUID, orderUUID);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so both
    // containers keep their sizes.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(R.layout.activity_carpool_order_detail);

    String orderUUID = getIntent().getStringExtra(KEY_ORDER_UUID);

    //订单详情Fragment
    if (mCarpoolOrderDetailFragment == null) {
      addFragment(R.id.order_container, CarpoolOrderDetailFragment.newInstance(orderUUID));
    }

    //地图Fragment
    if (mAMapFragment == null) {
      addFragment(R.id.map_container, AMapFragment.newInstance());
    }
  }

  @Override public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof AMapFragment) {

      mAMapFragment = (AMapFragment) fragment;
    } else if (fragment instanceof CarpoolOrderDetailFragment) {

      mCarpoolOrderDetailFragment = (CarpoolOrderDetailFragment) fragment;
    }
  }

  /**
   * Back is ignored while the detail fragment hides its head back view, as it does in TO_BE_PAID
   * and ON_GOING.
   */
  @Override public void onBackPressed() {
    if (mCarpoolOrderDetailFragment.isBackVisibility()) {
      super.onBackPressed();
    }
  }
}
