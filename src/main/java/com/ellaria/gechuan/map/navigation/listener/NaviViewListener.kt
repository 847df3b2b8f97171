/*
 * Gives every AMapNaviViewListener callback an empty default body, so an implementing class
 * overrides only the navigation-view events it uses. The back-click callback alone returns a
 * value, true.
 */
package com.ellaria.gechuan.map.navigation.listener

import com.amap.api.navi.AMapNaviViewListener

interface NaviViewListener : AMapNaviViewListener {
  override fun onNaviCancel() {

  }

  override fun onNaviBackClick(): Boolean {
    return true
  }

  override fun onNaviMapMode(mode: Int) {

  }

  override fun onNaviTurnClick() {

  }

  override fun onNextRoadClick() {

  }

  override fun onScanViewButtonClick() {

  }

  override fun onLockMap(isLock: Boolean) {

  }

  override fun onNaviViewLoaded() {

  }

  override fun onMapTypeChanged(mapType: Int) {

  }

  override fun onNaviSetting() {

  }

  override fun onNaviViewShowMode(showMode: Int) {

  }
}
