/*
 * Adapts OrderPopupModule's provider method to the Factory interface. get asks the module for its
 * view on every call and throws a NullPointerException with the stated message if the module
 * returns null, so a module built with a null view fails at the first injection.
 */
package com.ellaria.gechuan.driver.module.order.popup.dagger;

import com.ellaria.gechuan.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory
    implements Factory<OrderPopupContract.View> {
  private final OrderPopupModule module;

  public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
    this.module = module;
  }

  @Override
  public OrderPopupContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderPopupContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
    return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
  }
}
