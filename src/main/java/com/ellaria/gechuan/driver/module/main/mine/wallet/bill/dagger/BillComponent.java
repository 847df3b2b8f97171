/*
 * Declares the dependency graph for the bill screen, combining AppComponent's exposed objects with
 * BillModule's, and gives BillFragment one injection entry point.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = BillModule.class)
public interface BillComponent {
    void inject(BillFragment fragment);
}
