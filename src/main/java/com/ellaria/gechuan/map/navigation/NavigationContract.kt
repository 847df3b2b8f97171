package com.ellaria.gechuan.map.navigation

import com.amap.api.maps.model.LatLng

/**
 * 导航页的 View 与 Presenter 约定
 */
interface NavigationContract {

  interface View {
    /** 沿给定的路线点开始导航 */
    fun navigation(points: List<LatLng>)

    /** 导航结束 */
    fun navigationComplete()

    /** 显示圆形围栏：半径(米)与圆心 */
    fun showRoundFence(radius: Int, center: LatLng)

    /** 显示多边形围栏，每个点为 "经度,纬度" */
    fun showPolygon(points: List<String>)
  }

  interface Presenter {
    fun onResume()

    fun onPause()
  }
}
