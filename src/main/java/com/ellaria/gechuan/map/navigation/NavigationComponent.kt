/*
 * Dagger component injecting NavigationModule bindings into NavigationFragment.
 */
package com.ellaria.gechuan.map.navigation

import dagger.Component

/**
 * 导航页的注入组件
 */
@Component(modules = [NavigationModule::class])
interface NavigationComponent {
  fun inject(fragment: NavigationFragment)
}
