/*
 * Declares the fragment-scoped injector for CodeFragment. It builds on AppComponent's bindings
 * plus CodeModule's, and fills the fragment's injected fields.
 */
package com.ellaria.gechuan.driver.module.account.code.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.code.CodeFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = CodeModule.class)
public interface CodeComponent {

    void inject(CodeFragment fragment);
}
