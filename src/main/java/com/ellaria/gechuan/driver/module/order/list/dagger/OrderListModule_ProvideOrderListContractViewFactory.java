/*
 * Adapts the module's provider method to a Factory. Each get() calls the module again. Because
 * OrderListModule accepts a null view, a null is caught here at injection time with a
 * NullPointerException carrying the message below, not when the component is built.
 */
package com.ellaria.gechuan.driver.module.order.list.dagger;

import com.ellaria.gechuan.driver.module.order.list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideOrderListContractViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View> create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }
}
