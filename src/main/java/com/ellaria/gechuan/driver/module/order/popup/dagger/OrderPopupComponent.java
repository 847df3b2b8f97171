/*
 * Declares the order popup Dagger component: AppComponent supplies shared services,
 * OrderPopupModule supplies the view, and inject fills an OrderPopupFragment.
 */
package com.ellaria.gechuan.driver.module.order.popup.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupFragment;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = {AppComponent.class},
    modules = OrderPopupModule.class)
public interface OrderPopupComponent {
    void inject(OrderPopupFragment mTripFragment);
}
