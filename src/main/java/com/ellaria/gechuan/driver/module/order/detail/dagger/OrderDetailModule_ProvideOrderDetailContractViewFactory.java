/*
 * Adapts OrderDetailModule's provides method to a Factory. get() calls the module on every request
 * and throws NullPointerException if the returned view is null.
 */
package com.ellaria.gechuan.driver.module.order.detail.dagger;

import com.ellaria.gechuan.driver.module.order.detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailContractViewFactory
    implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    // The module itself is stored without a check, so a null module would fail on this method
    // call. The component's Builder already refuses a null module.
    return Preconditions.checkNotNull(
        module.provideOrderDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }
}
