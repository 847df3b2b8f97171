/*
 * Dagger member injector for SocketService. It keeps one provider each for the user repository,
 * map manager and order repository. injectMembers asks each provider for an instance and writes
 * the result straight into the service's fields, in that order. The static inject methods set one
 * field at a time from a given provider. Whether repeated injections get the same object depends
 * on how each provider is scoped.
 */
package com.ellaria.gechuan.driver.socket;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AMapManager> mAMapManagerProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAMapManagerProvider = mAMapManagerProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
  }

  /**
   * Factory equal to calling the constructor with the same three providers.
   */
  public static MembersInjector<SocketService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    return new SocketService_MembersInjector(
        mUserRepositoryProvider, mAMapManagerProvider, mOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // Rejects a null service before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mAMapManager = mAMapManagerProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers make no null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMUserRepository(
      SocketService instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMAMapManager(
      SocketService instance, Provider<AMapManager> mAMapManagerProvider) {
    instance.mAMapManager = mAMapManagerProvider.get();
  }

  public static void injectMOrderRepository(
      SocketService instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }
}
