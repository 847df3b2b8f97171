/*
 * Dagger factory that supplies the order payment screen's View: each get() calls provideView() on
 * the module captured at construction.
 */
package com.ellaria.gechuan.driver.module.order.pay.dagger;

import com.ellaria.gechuan.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {
  private final OrderPayModule module;

  public OrderPayModule_ProvideViewFactory(OrderPayModule module) {
    this.module = module;
  }

  @Override
  public OrderPayContract.View get() {
    // A null from provideView() throws NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideViewFactory(module);
  }
}
