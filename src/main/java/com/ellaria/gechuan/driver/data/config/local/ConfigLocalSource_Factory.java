/*
 * Dagger factory that makes a new ConfigLocalSource on every get call, passing it the SP taken
 * from the stored provider at that moment.
 */
package com.ellaria.gechuan.driver.data.config.local;

import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalSource_Factory implements Factory<ConfigLocalSource> {
  private final Provider<SP> spProvider;

  public ConfigLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public ConfigLocalSource get() {
    return new ConfigLocalSource(spProvider.get());
  }

  /**
   * Static shorthand for the constructor, typed as the Factory interface.
   */
  public static Factory<ConfigLocalSource> create(Provider<SP> spProvider) {
    return new ConfigLocalSource_Factory(spProvider);
  }
}
