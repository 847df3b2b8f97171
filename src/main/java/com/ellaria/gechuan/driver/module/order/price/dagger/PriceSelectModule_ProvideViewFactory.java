/*
 * Exposes PriceSelectModule's provideView to Dagger as a Factory; create only stores the module.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.module.order.price.PriceSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSelectModule_ProvideViewFactory implements Factory<PriceSelectContract.View> {
  private final PriceSelectModule module;

  public PriceSelectModule_ProvideViewFactory(PriceSelectModule module) {
    this.module = module;
  }

  @Override
  public PriceSelectContract.View get() {
    // Every get() calls the module again and refuses a null view by throwing a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriceSelectContract.View> create(PriceSelectModule module) {
    return new PriceSelectModule_ProvideViewFactory(module);
  }
}
