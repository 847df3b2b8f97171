/*
 * Fills PaymentSheet's orderRepository and configRepository fields from two providers, as Dagger's
 * MembersInjector. The static create method and the constructor only store the providers. Each
 * injectMembers call asks both providers for a value again, order repository first.
 */
package com.ellaria.gechuan.driver.widget.dialog;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSheet_MembersInjector implements MembersInjector<PaymentSheet> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PaymentSheet_MembersInjector(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<PaymentSheet> create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PaymentSheet_MembersInjector(orderRepositoryProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentSheet instance) {
    // A null instance is rejected with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderRepository = orderRepositoryProvider.get();
    instance.configRepository = configRepositoryProvider.get();
  }
}
