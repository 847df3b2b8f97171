/*
 * Declares the order-setting injection graph: it draws on AppComponent's exposed objects plus
 * OrderSettingModule, and offers one method that injects an OrderSettingFragment.
 */
package com.ellaria.gechuan.driver.module.order.setting.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.setting.OrderSettingFragment;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = OrderSettingModule.class
)
public interface OrderSettingComponent {
    void inject(OrderSettingFragment orderSettingFragment);
}
