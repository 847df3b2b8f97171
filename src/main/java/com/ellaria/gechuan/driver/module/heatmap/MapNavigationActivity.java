/*
 * Runs turn-by-turn driving navigation from one start point to one end point passed in as intent
 * extras. start() packs the two coordinates into four doubles, and onCreate unpacks them into the
 * one-element sList and eList. onCreate also binds the navigation view and registers this activity
 * as a listener on the navigator returned by AMapNavi.getInstance. A route is requested on the
 * first onResume and again from onInitNaviSuccess, and a successful calculation starts guidance.
 * The view's lifecycle and the navigator's pause, resume and stop calls follow the activity's own
 * lifecycle.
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

/**
 * Implements both the navigator and the navigation view callbacks; most bodies are empty, so only
 * init results, route success and the back button change anything.
 */
public class MapNavigationActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    @BindView(R.id.heat_map_navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.heatmap_navi_head)
    HeadView mHeadView;
    private AMapNavi mAMapNavigation;
    /**
     * True until the first onResume ends, so the route request there is made once per instance,
     * not on every return to the foreground.
     */
    private boolean isFirst = true;

    /**
     * Origin and destination lists for calculateDriveRoute; each holds exactly one point, added in
     * onCreate.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();

    /**
     * The keys "slat", "slng", "elat" and "elng" must match the ones onCreate reads; both points
     * must be non-null or getLatitude throws.
     */
    public static void start(Context context, NaviLatLng start, NaviLatLng end) {
        Intent intent = new Intent(context, MapNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("slat", start.getLatitude());
        bundle.putDouble("slng", start.getLongitude());
        bundle.putDouble("elat", end.getLatitude());
        bundle.putDouble("elng", end.getLongitude());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heatmap_navi);
        ButterKnife.bind(this);
        // Launching without start() leaves the bundle null, and the next line throws; a missing
        // key makes getDouble return 0.0.
        Bundle bundle = getIntent().getExtras();
        NaviLatLng start = new NaviLatLng(bundle.getDouble("slat"), bundle.getDouble("slng"));
        NaviLatLng end = new NaviLatLng(bundle.getDouble("elat"), bundle.getDouble("elng"));
        KLog.e(start);
        KLog.e(end);
        sList.add(start);
        eList.add(end);
        // The navigation view gets onCreate with the saved state before it is configured; the
        // resume, pause and destroy calls below follow the same pairing.
        mAMapNaviView.onCreate(savedInstanceState);
        // The navigator comes from the application context, not this activity, so it is shared
        // beyond this screen.
        mAMapNavigation = AMapNavi.getInstance(getApplicationContext());
        mAMapNavigation.addAMapNaviListener(this);
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        // Hides the view's settings menu; the options are read, changed and written back through
        // setViewOptions.
        options.setSettingMenuEnabled(false);
        mAMapNaviView.setViewOptions(options);
        mAMapNaviView.setAMapNaviViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        mAMapNavigation.resumeNavi();
        if (isFirst) {
            // First resume only, with a fixed strategy value and no waypoints; onInitNaviSuccess
            // may request the same route with its own strategy.
            mAMapNavigation.calculateDriveRoute(sList, eList, null, 10);
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        mAMapNavigation.pauseNavi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        mAMapNavigation.stopNavi();
        mAMapNavigation.removeAMapNaviListener(this);
    }

    @Override
    public void onInitNaviFailure() {
        toast("导航失败，请重试");
    }

    @Override
    public void onInitNaviSuccess() {
        int strategy = 0;
        try {
            // Only the first of the five flags is set; if the conversion throws, strategy stays 0
            // and the route is still requested.
            strategy = mAMapNavigation.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavigation.calculateDriveRoute(sList, eList, null, strategy);
    }


    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // Any successful calculation starts guidance at once; the returned route ids are not used.
        mAMapNavigation.startNavi(1);
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * This overload is empty, so guidance starts only through the int[] overload above.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {

    }

    /**
     * Closes the screen on the view's back button; returning true reports the click as handled.
     */
    @Override
    public boolean onNaviBackClick() {
        finish();
        return true;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}
