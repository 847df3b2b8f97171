package com.ellaria.gechuan.map.navigation

import dagger.Module
import dagger.Provides

/**
 * 把构造时传入的 View 提供给需要 NavigationContract.View 的地方
 */
@Module
class NavigationModule(private val mView: NavigationContract.View) {

  // 工厂类按地图库的模块名调用它
  @Provides
  @JvmName("provideNavigationContractView\$yungu_map_release")
  internal fun provideNavigationContractView(): NavigationContract.View = mView
}
