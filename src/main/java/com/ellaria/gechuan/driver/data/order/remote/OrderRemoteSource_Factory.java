/*
 * Supplies OrderRemoteSource instances through constructor injection. Each get call asks both
 * providers for an OrderApi and an SP and builds a new source from them, so no instance is reused
 * between calls.
 */
package com.ellaria.gechuan.driver.data.order.remote;

import com.ellaria.gechuan.driver.api.OrderApi;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<SP> spProvider;

  public OrderRemoteSource_Factory(Provider<OrderApi> orderApiProvider, Provider<SP> spProvider) {
    this.orderApiProvider = orderApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public OrderRemoteSource get() {
    // Arguments follow the constructor's parameter order: the API client first, then SP.
    return new OrderRemoteSource(orderApiProvider.get(), spProvider.get());
  }

  public static Factory<OrderRemoteSource> create(
      Provider<OrderApi> orderApiProvider, Provider<SP> spProvider) {
    return new OrderRemoteSource_Factory(orderApiProvider, spProvider);
  }
}
