/*
 * Declares the volume screen component, combining VolumeModule with AppComponent as a dependency
 * under FragmentScrop; inject() fills a VolumeFragment's fields.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeFragment;

import dagger.Component;

@FragmentScrop
@Component(
   modules = VolumeModule.class,
   dependencies = AppComponent.class
)
public interface VolumeComponent {
  void inject(VolumeFragment fragment);
}
