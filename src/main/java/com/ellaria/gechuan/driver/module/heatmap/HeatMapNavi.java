/*
 * Runs full-screen driving navigation between two points. start packs the coordinates into intent
 * extras, and onCreate unpacks them into one-element start and end lists and sets this activity as
 * listener on the shared AMapNavi instance and its view. A route is requested on the first
 * onResume and again when the navigation engine reports successful initialisation; a successful
 * route calculation starts guidance. The activity lifecycle is forwarded to both the map view and
 * the engine, and the navigation view's back button closes the screen. Most listener callbacks are
 * left empty.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.view.HeadView;

import java.util.ArrayList;
import java.util.List;

public class HeatMapNavi extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

  @BindView(R.id.heat_map_navi_view) AMapNaviView mAMapNaviView;
  @BindView(R.id.heatmap_navi_head) HeadView mHeadView;

  /**
   * Both points are fixed for the life of the activity and come only from the intent extras.
   */
  private NaviLatLng mStartLatlng;
  private NaviLatLng mEndLatlng;

  AMapNavi mAMapNavi;
  AMapNaviViewOptions mNaviViewOptions;

  /**
   * Route requests take lists, so each of these holds exactly the one point added in onCreate.
   */
  protected final List<NaviLatLng> sList = new ArrayList<>();
  protected final List<NaviLatLng> eList = new ArrayList<>();
  /**
   * Guards the route request in onResume, so returning from another screen resumes the current
   * guidance instead of planning again.
   */
  private boolean isFirst = true;

  /**
   * The four keys written here must match those read in onCreate; a missing key would be read back
   * as 0.0.
   */
  public static void start(Context context, NaviLatLng startLatLng, NaviLatLng endLatLng) {
    Intent intent = new Intent(context, HeatMapNavi.class);
    Bundle bundle = new Bundle();
    bundle.putDouble("slat", startLatLng.getLatitude());
    bundle.putDouble("slng", startLatLng.getLongitude());
    bundle.putDouble("elat", endLatLng.getLatitude());
    bundle.putDouble("elng", endLatLng.getLongitude());
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_heatmap_navi);
    ButterKnife.bind(this);
    // getExtras is null if the activity is opened without extras, so it must always be launched
    // through start.
    Bundle bundle = getIntent().getExtras();
    mStartLatlng = new NaviLatLng(bundle.getDouble("slat"), bundle.getDouble("slng"));
    mEndLatlng = new NaviLatLng(bundle.getDouble("elat"), bundle.getDouble("elng"));
    KLog.e(mStartLatlng);
    KLog.e(mEndLatlng);
    sList.add(mStartLatlng);
    eList.add(mEndLatlng);
    // The map view must receive onCreate before its options are read or changed.
    mAMapNaviView.onCreate(savedInstanceState);
    // The instance comes from the application context, so it outlives this activity; the listener
    // added next is what routes its callbacks here.
    mAMapNavi = AMapNavi.getInstance(getApplicationContext());
    mAMapNavi.addAMapNaviListener(this);
    mNaviViewOptions = mAMapNaviView.getViewOptions();
    // Hides the navigation view's settings menu; the options object must be set back on the view
    // for the change to apply.
    mNaviViewOptions.setSettingMenuEnabled(false);
    mAMapNaviView.setViewOptions(mNaviViewOptions);
    mAMapNaviView.setAMapNaviViewListener(this);
  }

  @Override protected void onResume() {
    super.onResume();
    mAMapNaviView.onResume();
    // Guidance is paused in onPause and resumed here, so it does not run while the screen is
    // hidden.
    mAMapNavi.resumeNavi();
    if (isFirst) {
      // The strategy here is passed as a literal, while onInitNaviSuccess derives one from flags;
      // whichever request succeeds leads to startNavi.
      mAMapNavi.calculateDriveRoute(sList, eList, null, 10);
    }
    // Cleared on every resume, so only the first resume plans a route.
    isFirst = false;
  }

  @Override protected void onPause() {
    super.onPause();
    mAMapNaviView.onPause();
    mAMapNavi.pauseNavi();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mAMapNaviView.onDestroy();
    // Stops guidance on the shared engine when this screen is destroyed.
    mAMapNavi.stopNavi();
    mAMapNavi.removeAMapNaviListener(this);
  }

  @Override public void onInitNaviFailure() {
    // Only a toast is shown; no retry is attempted and the activity stays open.
    toast("导航失败，请重试");
  }

  @Override public void onInitNaviSuccess() {
    int strategy = 0;
    try {
      // If the conversion throws, strategy stays 0 and the route is still requested with that
      // value.
      strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    mAMapNavi.calculateDriveRoute(sList, eList, null, strategy);
  }

  @Override public void onStartNavi(int i) {

  }

  @Override public void onTrafficStatusUpdate() {

  }

  @Override public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

  }

  @Override public void onGetNavigationText(int i, String s) {

  }

  @Override public void onGetNavigationText(String s) {

  }

  @Override public void onEndEmulatorNavi() {

  }

  @Override public void onArriveDestination() {

  }

  @Override public void onCalculateRouteSuccess(int[] ints) {
    // Only this array-based success callback starts guidance; the result-object variant below does
    // nothing.
    mAMapNavi.startNavi(1);
  }

  @Override public void onCalculateRouteFailure(int i) {

  }

  @Override public void onReCalculateRouteForYaw() {

  }

  @Override public void onReCalculateRouteForTrafficJam() {

  }

  @Override public void onArrivedWayPoint(int i) {

  }

  @Override public void onGpsOpenStatus(boolean b) {

  }

  @Override public void onNaviInfoUpdate(NaviInfo naviInfo) {

  }

  @Override public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

  }

  @Override public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

  }

  @Override public void showCross(AMapNaviCross aMapNaviCross) {

  }

  @Override public void hideCross() {

  }

  @Override public void showModeCross(AMapModelCross aMapModelCross) {

  }

  @Override public void hideModeCross() {

  }

  @Override public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

  }

  @Override public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

  }

  @Override public void hideLaneInfo() {

  }

  @Override public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

  }

  @Override public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

  }

  @Override public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

  }

  @Override public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

  }

  @Override public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

  }

  @Override public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

  }

  @Override public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

  }

  @Override public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

  }

  @Override public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

  }

  @Override public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

  }

  @Override public void onNaviSetting() {

  }

  @Override public void onNaviCancel() {

  }

  /**
   * Returning true reports the back press as handled here, after the activity has been asked to
   * finish.
   */
  @Override public boolean onNaviBackClick() {
    finish();
    return true;
  }

  @Override public void onNaviMapMode(int i) {

  }

  @Override public void onNaviTurnClick() {

  }

  @Override public void onNextRoadClick() {

  }

  @Override public void onScanViewButtonClick() {

  }

  @Override public void onLockMap(boolean b) {

  }

  @Override public void onNaviViewLoaded() {

  }

  @Override public void onMapTypeChanged(int i) {

  }

  @Override public void onNaviViewShowMode(int i) {

  }

  @Override public void notifyParallelRoad(int i) {

  }

  @Override public void onPlayRing(int i) {

  }
}
