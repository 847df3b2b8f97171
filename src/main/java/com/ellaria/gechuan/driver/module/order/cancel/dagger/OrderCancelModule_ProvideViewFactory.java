/*
 * Supplies OrderCancelContract.View for the cancel screen's graph. Each get() returns
 * OrderCancelModule.provideView() and throws NullPointerException rather than returning null. The
 * static create wraps a given module in a new factory.
 */
package com.ellaria.gechuan.driver.module.order.cancel.dagger;

import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCancelModule_ProvideViewFactory implements Factory<OrderCancelContract.View> {
  private final OrderCancelModule module;

  public OrderCancelModule_ProvideViewFactory(OrderCancelModule module) {
    this.module = module;
  }

  @Override
  public OrderCancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideViewFactory(module);
  }
}
