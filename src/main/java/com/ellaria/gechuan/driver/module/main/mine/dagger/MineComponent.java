/*
 * Declares the mine screen's injector: it depends on AppComponent for shared objects, takes the
 * view from MineModule, and fills a MineFragment through its single inject method.
 */
package com.ellaria.gechuan.driver.module.main.mine.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.MineFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {

  void inject(MineFragment mineFragment);

}
