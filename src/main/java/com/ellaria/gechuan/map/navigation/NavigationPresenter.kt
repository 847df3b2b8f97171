/*
 * Passes map events from the default EventBus to the navigation view. The presenter listens only
 * between onResume and onPause. Each MapEvent whose type code it knows is unpacked from any1/any2
 * and handed to the matching view method.
 */
package com.ellaria.gechuan.map.navigation

import com.amap.api.maps.model.LatLng
import com.ellaria.gechuan.map.event.MapEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NavigationPresenter @Inject constructor(private val mView: NavigationContract.View) : NavigationContract.Presenter {

  override fun onResume() {
    // Registering here and unregistering in onPause keeps exactly one registration, because
    // EventBus throws when the same subscriber registers twice.
    EventBus.getDefault().register(this)
  }

  override fun onPause() {
    EventBus.getDefault().unregister(this)
  }

  /**
   * MAIN mode delivers on the Android main thread, so the view calls can touch UI whichever thread
   * posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: MapEvent) {
    // Codes other than these four are dropped; any1 and any2 are cast to the types each code
    // carries.
    when (event.type) {
      // start navigation along the given route points
      100 -> mView.navigation(event.any1 as List<LatLng>)
      // navigation finished
      101 -> mView.navigationComplete()
      // round fence: radius and center
      3050 -> mView.showRoundFence(event.any1 as Int, event.any2 as LatLng)
      // polygon fence
      3051 -> mView.showPolygon(event.any1 as List<String>)
    }
  }
}
