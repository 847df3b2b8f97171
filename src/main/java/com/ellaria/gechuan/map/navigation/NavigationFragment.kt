/*
 * Hosts an AMap navigation view and runs driving navigation through the shared AMapNavi instance,
 * while the Dagger-injected presenter decides when to route, finish or draw fences. onCreate
 * injects the presenter. onCreateView wires the view and registers this fragment as a navigation
 * listener. The pause, resume and destroy callbacks pass the lifecycle on to the view, the
 * navigator and the presenter. A call to navigation() starts an asynchronous route calculation,
 * and its success callback starts GPS navigation; fences are drawn straight onto the navigation
 * view's map.
 */
package com.ellaria.gechuan.map.navigation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.model.NaviLatLng
import com.ellaria.gechuan.base.R
import com.ellaria.gechuan.map.navigation.listener.NaviViewListener
import com.ellaria.gechuan.map.navigation.listener.NavigationListener
import javax.inject.Inject

/**
 * 地图库的导航页：收到路线点后算路并开始导航（第一个点为起点，最后一个为终点，中间为途经点），
 * 并可在地图上显示圆形或多边形电子围栏
 */
class NavigationFragment : Fragment(), NavigationContract.View, NavigationListener, NaviViewListener {

  @Inject
  lateinit var mPresenter: NavigationPresenter

  private lateinit var mNaviView: AMapNaviView
  private lateinit var mAMapNavi: AMapNavi

  companion object {
    /** GPS 导航 */
    private const val NAVI_TYPE_GPS = 1

    fun newInstance(): NavigationFragment = NavigationFragment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs in onCreate, before onResume and onPause use mPresenter.
    DaggerNavigationComponent.builder()
        .navigationModule(NavigationModule(this))
        .build()
        .inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_navigation, container, false)
    mNaviView = view.findViewById(R.id.navi_view)
    mNaviView.onCreate(savedInstanceState)
    mNaviView.setAMapNaviViewListener(this)
    // The navigator comes from getInstance with the application context, so it outlives this
    // fragment; the listener added here is removed again in onDestroyView.
    mAMapNavi = AMapNavi.getInstance(requireContext().applicationContext)
    mAMapNavi.addAMapNaviListener(this)
    return view
  }

  override fun onResume() {
    super.onResume()
    mNaviView.onResume()
    mAMapNavi.resumeNavi()
    mPresenter.onResume()
  }

  override fun onPause() {
    super.onPause()
    mNaviView.onPause()
    mAMapNavi.pauseNavi()
    mPresenter.onPause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mNaviView.onDestroy()
    // Stopping navigation and removing the listener here keeps the shared navigator from calling
    // back into a view that is gone.
    mAMapNavi.stopNavi()
    mAMapNavi.removeAMapNaviListener(this)
  }

  override fun navigation(points: List<LatLng>) {
    // Fewer than two points cannot give both a start and an end, so nothing is routed.
    if (points.size < 2) {
      return
    }
    val naviPoints = points.map { NaviLatLng(it.latitude, it.longitude) }
    // Everything between the first and last point becomes a waypoint: with 4 points that is
    // indices 1 and 2, and with exactly 2 points subList(1, 1) is empty.
    val ways = naviPoints.subList(1, naviPoints.size - 1)
    var strategy = 0
    // If strategy conversion throws, strategy stays 0 and routing still runs.
    try {
      strategy = mAMapNavi.strategyConvert(true, false, false, false, false)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    mAMapNavi.calculateDriveRoute(listOf(naviPoints.first()), listOf(naviPoints.last()), ways, strategy)
  }

  /**
   * Route calculation finishes asynchronously, so navigation starts here rather than in
   * navigation().
   */
  override fun onCalculateRouteSuccess(routeIds: IntArray?) {
    mAMapNavi.startNavi(NAVI_TYPE_GPS)
  }

  override fun navigationComplete() {
    mAMapNavi.stopNavi()
  }

  override fun showRoundFence(radius: Int, center: LatLng) {
    mNaviView.map.addCircle(CircleOptions().center(center).radius(radius.toDouble()).strokeWidth(10f)
        .strokeColor(Color.parseColor("#0099FF")).fillColor(Color.parseColor("#330099FF")))
  }

  override fun showPolygon(points: List<String>) {
    val polygonOptions = PolygonOptions()
    for (point in points) {
      // 每个点为 "经度,纬度"
      val temp = point.split(",")
      // Parts are swapped into LatLng(latitude, longitude), so "120.1,30.2" becomes LatLng(30.2,
      // 120.1); a point without a comma or with a non-numeric part throws.
      polygonOptions.add(LatLng(temp[1].toDouble(), temp[0].toDouble()))
    }
    polygonOptions.strokeWidth(10f)
        .strokeColor(Color.parseColor("#0099FF"))
        .fillColor(Color.parseColor("#330099FF"))
    mNaviView.map.addPolygon(polygonOptions)
  }

  override fun onNaviBackClick(): Boolean {
    // Returning true tells the view that the back click has been handled here.
    activity?.onBackPressed()
    return true
  }
}
