/*
 * Supplies OrderLocalSource instances. Each get call constructs a new one with the no-argument
 * constructor and passes it to the members injector, which fills the SP field before the instance
 * is returned.
 */
package com.ellaria.gechuan.driver.data.order.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  private final MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

  public OrderLocalSource_Factory(
      MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    this.orderLocalSourceMembersInjector = orderLocalSourceMembersInjector;
  }

  @Override
  public OrderLocalSource get() {
    // Injection runs before the return, so callers never receive an instance whose mSP is still
    // unset.
    return MembersInjectors.injectMembers(
        orderLocalSourceMembersInjector, new OrderLocalSource());
  }

  public static Factory<OrderLocalSource> create(
      MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    return new OrderLocalSource_Factory(orderLocalSourceMembersInjector);
  }
}
