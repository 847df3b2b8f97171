/*
 * Adapts PoolModule's view method into a Factory so DaggerPoolComponent can hand it to the
 * presenter factory.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoolModule_ProvidePoolContractViewFactory implements Factory<PoolContract.View> {
  private final PoolModule module;

  public PoolModule_ProvidePoolContractViewFactory(PoolModule module) {
    this.module = module;
  }

  @Override
  public PoolContract.View get() {
    // The module is read on each get; a module built with a null view makes get throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePoolContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoolContract.View> create(PoolModule module) {
    return new PoolModule_ProvidePoolContractViewFactory(module);
  }
}
