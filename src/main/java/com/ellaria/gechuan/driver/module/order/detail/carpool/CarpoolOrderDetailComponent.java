/*
 * Dagger component, scoped with FragmentScrop, that builds CarpoolOrderDetailModule on top of
 * AppComponent and injects CarpoolOrderDetailFragment's @Inject fields.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

/**
 * 拼车详情
 */
@FragmentScrop
@Component(dependencies = AppComponent.class,
    modules = { CarpoolOrderDetailModule.class })
public interface CarpoolOrderDetailComponent {

  void inject(CarpoolOrderDetailFragment carpoolOrderDetailFragment);
}
