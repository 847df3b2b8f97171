/*
 * Dagger factory for AMapManager. It holds a Context provider, and each call to get asks that
 * provider for a Context and builds a new manager from it. The static create method wraps a
 * provider in a factory.
 */
package com.ellaria.gechuan.driver.data.amap;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapManager_Factory implements Factory<AMapManager> {
  private final Provider<Context> contextProvider;

  public AMapManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapManager get() {
    // Every call builds a new instance, because this factory keeps no cache.
    return new AMapManager(contextProvider.get());
  }

  public static Factory<AMapManager> create(Provider<Context> contextProvider) {
    return new AMapManager_Factory(contextProvider);
  }
}
