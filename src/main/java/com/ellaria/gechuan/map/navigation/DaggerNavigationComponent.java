/*
 * Wires a presenter into NavigationFragment. The builder must receive a NavigationModule before
 * build, and initialize then chains providers: the module's view factory feeds the presenter
 * factory, and that feeds the members injector used by inject. Nothing is cached, so each inject
 * call builds a new presenter.
 */
package com.ellaria.gechuan.map.navigation;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNavigationComponent implements NavigationComponent {
  private Provider<NavigationContract.View> provideNavigationContractView$yungu_map_releaseProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private MembersInjector<NavigationFragment> navigationFragmentMembersInjector;

  private DaggerNavigationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is fixed because each provider takes the one created just before it as its input.
   */
  private void initialize(final Builder builder) {
    this.provideNavigationContractView$yungu_map_releaseProvider =
        NavigationModule_ProvideNavigationContractView$yungu_map_releaseFactory.create(
            builder.navigationModule);
    this.navigationPresenterProvider =
        NavigationPresenter_Factory.create(provideNavigationContractView$yungu_map_releaseProvider);
    this.navigationFragmentMembersInjector =
        NavigationFragment_MembersInjector.create(navigationPresenterProvider);
  }

  @Override
  public void inject(NavigationFragment fragment) {
    navigationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private Builder() {}

    public NavigationComponent build() {
      // A builder whose module was never set fails here with IllegalStateException instead of
      // failing later inside inject.
      if (navigationModule == null) {
        throw new IllegalStateException(NavigationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNavigationComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Null is rejected when the module is set, so build only has to check whether the setter was
      // ever called.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
