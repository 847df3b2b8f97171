/*
 * Provides an empty default body for each AMapNaviListener callback, so an implementing class
 * overrides only the navigation events it needs and inherits no-ops for the rest. None of the
 * defaults keeps state or calls back into the SDK. Several callbacks come as overload groups:
 * route calculation, navigation text, lane info and traffic facilities. Each overload has its own
 * default, so overriding one leaves its siblings silent.
 */
package com.ellaria.gechuan.map.navigation.listener

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.autonavi.tbt.TrafficFacilityInfo

/**
 * Being an interface rather than an abstract class, it can be combined with NaviViewListener or a
 * superclass in one implementing class.
 */
interface NavigationListener : AMapNaviListener {

  /**
   * 隐藏路口放大图回调
   */
  override fun hideCross() {

  }

  /**
   * Paired with the showLaneInfo overloads below; a class that draws lanes in those can clear them
   * here.
   */
  override fun hideLaneInfo() {

  }

  /**
   * Counterpart of showModeCross further down.
   */
  override fun hideModeCross() {

  }

  override fun notifyParallelRoad(parallelRoadType: Int) {

  }

  override fun onArriveDestination() {

  }

  /**
   * 过境点回调
   * @param wayPointIndex 到达的过境点索引号
   */
  override fun onArrivedWayPoint(wayPointIndex: Int) {
  }

  /**
   * 算路错误回调的方法
   * @param amapCalcRouteResult 算路结果，请参考类AMapCalcRouteResult
   */
  override fun onCalculateRouteFailure(amapCalcRouteResult: AMapCalcRouteResult?) {

  }

  /**
   * 算路错误回调的方法
   * @param errorCode 算路错误码
   */
  override fun onCalculateRouteFailure(errorCode: Int) {
  }

  /**
   * 算路成功回调接口
   * @param amapCalcRouteResult 算路结果，请参考类AMapCalcRouteResult
   */
  override fun onCalculateRouteSuccess(amapCalcRouteResult: AMapCalcRouteResult?) {
  }

  /**
   * 算路成功回调
   * @param routeIds 算路成功的路径id
   */
  override fun onCalculateRouteSuccess(routeIds: IntArray?) {
  }

  override fun onEndEmulatorNavi() {

  }

  /**
   * This overload carries a type code and the one below does not; both are no-ops, so text reaches
   * an implementer only through the overload it overrides.
   */
  override fun onGetNavigationText(type: Int, text: String?) {

  }

  override fun onGetNavigationText(text: String?) {

  }

  override fun onGpsOpenStatus(enabled: Boolean) {

  }

  /**
   * 初始化失败回调接口
   */
  override fun onInitNaviFailure() {

  }

  /**
   * 初始化成功
   */
  override fun onInitNaviSuccess() {
  }

  /**
   * The location parameter is nullable, so an override must handle a null before reading it.
   */
  override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {

  }

  /**
   * Differs from onNaviInfoUpdated below by one letter and takes NaviInfo instead of AMapNaviInfo;
   * overriding the wrong one still compiles but receives a different payload.
   */
  override fun onNaviInfoUpdate(naviinfo: NaviInfo?) {

  }

  /**
   * 返回导航数据的回调函数
   * @param aMapNaviInfo 导航信息类，详细信息请查看AMapNaviInfo类。
   */
  override fun onNaviInfoUpdated(aMapNaviInfo: AMapNaviInfo?) {

  }

  override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {

  }

  override fun onPlayRing(ringType: Int) {

  }

  /**
   * Both recalculation callbacks, for traffic jams and for yaw, are empty, so nothing here reacts
   * to a rebuilt route.
   */
  override fun onReCalculateRouteForTrafficJam() {

  }

  override fun onReCalculateRouteForYaw() {

  }

  /**
   * 弹窗回调接口
   * @param aMapServiceAreaInfos 弹窗信息类数组。详细信息请查看AMapServiceAreaInfo类。
   */
  override fun onServiceAreaUpdate(aMapServiceAreaInfos: Array<out AMapServiceAreaInfo>?) {
  }

  override fun onStartNavi(naviType: Int) {

  }

  override fun onTrafficStatusUpdate() {

  }

  /**
   * 转弯放大图回调接口
   * @param aMapNaviCross 转弯放大图信息类。详细信息请查看AMapNaviCross类。
   */
  override fun showCross(aMapNaviCross: AMapNaviCross?) {
  }

  /**
   * 车道信息回调
   * @param aMapLaneInfo 车道信息
   */
  override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo?) {
  }

  /**
   * 车道信息回调
   * @param aMapLaneInfos 车道信息
   * @param laneBackgroundInfo 车道背景信息
   * @param laneRecommendedInfo 推荐车道信息
   */
  override fun showLaneInfo(aMapLaneInfos: Array<out AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {
  }

  override fun showModeCross(aMapModelCross: AMapModelCross?) {

  }

  override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {

  }

  override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {

  }

  /**
   * 摄像头信息回调
   * @param aMapNaviCameraInfos 摄像头信息。摄像头信息类，详细信息请查看AMapNaviCameraInfo类。
   */
  override fun updateCameraInfo(aMapNaviCameraInfos: Array<out AMapNaviCameraInfo>?) {

  }

  /**
   * The default ignores the start camera, end camera and status code alike; an override must
   * null-check both camera arguments.
   */
  override fun updateIntervalCameraInfo(startCameraInfo: AMapNaviCameraInfo?, endCameraInfo: AMapNaviCameraInfo?, status: Int) {

  }

  /**
   * 交通设施信息回调接口
   * @param aMapNaviTrafficFacilityInfo 详细信息请查看AMapNaviTrafficFacilityInfo类。
   */
  override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {
  }

  /**
   * 交通设施信息的回调
   * @param trafficFacilityInfo 详细信息请查看TrafficFacilityInfo类。
   */
  override fun OnUpdateTrafficFacility(trafficFacilityInfo: TrafficFacilityInfo?) {
  }

  /**
   * 交通设施信息的回调
   * @param aMapNaviTrafficFacilityInfos 详细信息请查看AMapNaviTrafficFacilityInfo类。
   */
  override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<out AMapNaviTrafficFacilityInfo>?) {
  }
}
