/*
 * Base screen for turn-by-turn navigation. In onCreate it takes the AMapNavi instance, registers
 * itself as a listener and turns on built-in voice. It then forwards resume, pause and destroy to
 * both the navi view and the engine. When the engine reports a calculated route,
 * onCalculateRouteSuccess starts real GPS navigation, so subclasses only need to request a route.
 * A failure to initialise or to calculate a route shows a toast. Cancelling from the navi view
 * sets isNaviCancel and finishes the screen. Most other callbacks are empty so that subclasses
 * override only what they need.
 */
package com.ellaria.gechuan.driver.module.amap.navi;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航界面的基类：持有导航引擎和导航 View，跟随界面生命周期恢复、暂停、结束导航；
 * 算路成功后开始 GPS 导航。子类在 onCreate 中设置布局、给出 mAMapNaviView 并填好起终点，
 * 再在 onInitNaviSuccess 中发起算路。
 */
public abstract class BaseNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    /** 导航类型：实时 GPS 导航 */
    private static final int NAVI_TYPE_GPS = 1;

    /**
     * Set by the subclass. Each lifecycle hook here checks it for null, so the engine is still
     * resumed, paused and stopped even without a view.
     */
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected NaviLatLng mStartLatlng;
    protected NaviLatLng mEndLatlng;
    /**
     * These lists are final, so subclasses can fill them but cannot replace them.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    /**
     * Null until onCreate runs, then an empty list. Unlike sList and eList, subclasses may replace
     * it.
     */
    protected List<NaviLatLng> mWayPointList;
    /** 司机主动退出导航 */
    protected boolean isNaviCancel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed, so the engine does not get this activity through that
        // argument.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Paired with removeAMapNaviListener in onDestroy. Without that removal, the engine would
        // keep a reference to a destroyed screen and keep calling it.
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);
        mWayPointList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
        // Called on every resume, including the first one before any route has been calculated.
        mAMapNavi.resumeNavi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
        // Navigation pauses whenever the screen leaves the foreground and is resumed in onResume.
        mAMapNavi.pauseNavi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        // Navigation stops whenever the screen is destroyed, including when onNaviCancel finishes
        // it.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
    }

    @Override
    public void onInitNaviFailure() {
        toast("导航初始化失败，请重试");
    }

    @Override
    public void onInitNaviSuccess() {
        // Only logs here. Subclasses override it to request a route once the engine is ready, and
        // a successful route then leads to onCalculateRouteSuccess.
        KLog.i("navigation", "onInitNaviSuccess");
    }

    /**
     * 算路成功，开始导航
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // ids is not read; the engine follows the route it has selected, in real GPS mode rather
        // than emulation.
        mAMapNavi.startNavi(NAVI_TYPE_GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // The error code goes to the log only; the driver sees a generic message.
        KLog.e("navigation", "onCalculateRouteFailure " + errorCode);
        toast("路线规划失败");
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] trafficFacilityInfos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo) {
    }

    @Override
    public void onPlayRing(int ringType) {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviCancel() {
        // Set before finish, so code that runs during teardown can tell a driver cancel from other
        // ways of leaving the screen.
        isNaviCancel = true;
        finish();
    }

    @Override
    public void onNaviMapMode(int mode) {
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
    public void onLockMap(boolean isLock) {
    }

    @Override
    public void onNaviViewLoaded() {
    }
}
