/*
 * Declares the wallet screen's dependency graph, combining AppComponent's objects with
 * MyWalletModule's, and gives MyWalletFragment one injection entry point.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MyWalletModule.class)
public interface MyWalletComponent {
    void inject(MyWalletFragment fragment);
}
