/*
 * Adapts MineModule's view method into a Provider: it calls the module on each get and throws a
 * NullPointerException with a fixed message when the module yields null, so the presenter never
 * receives a null view.
 */
package com.ellaria.gechuan.driver.module.main.mine.dagger;

import com.ellaria.gechuan.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory
    implements Factory<MineContract.View> {
  private final MineModule module;

  public MineModule_ProvideMineContractViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MineModule module) {
    return new MineModule_ProvideMineContractViewFactory(module);
  }
}
