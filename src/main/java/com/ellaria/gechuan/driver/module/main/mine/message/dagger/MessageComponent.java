/*
 * Declares the fragment-scoped component that injects MessageFragment, taking the user repository
 * from AppComponent and the view from MessageModule.
 */
package com.ellaria.gechuan.driver.module.main.mine.message.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.message.MessageFragment;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = MessageModule.class
)
public interface MessageComponent {
    void inject(MessageFragment messageFragment);
}
