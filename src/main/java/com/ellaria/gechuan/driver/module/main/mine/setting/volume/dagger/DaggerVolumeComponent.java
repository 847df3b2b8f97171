/*
 * Wires the volume settings screen. A builder collects the volume module and the app component,
 * and build() rejects either one if it is missing. initialize() chains the providers: the
 * repository from the app component and the view from the module feed the presenter factory, which
 * in turn feeds the fragment's members injector. inject() runs that injector, and since nothing is
 * cached, each call creates a new presenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeContract;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeFragment;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumePresenter;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVolumeComponent implements VolumeComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VolumeContract.View> provideVolumeContractViewProvider;

  private MembersInjector<VolumeFragment> volumeFragmentMembersInjector;

  private Provider<VolumePresenter> volumePresenterProvider;

  private DaggerVolumeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider is built from the ones assigned above it.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The app component is read from the builder once, when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from the app component fails here instead of reaching the
            // presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideVolumeContractViewProvider =
        VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

    this.volumePresenterProvider =
        VolumePresenter_Factory.create(
            MembersInjectors.<VolumePresenter>noOp(),
            userRepositoryProvider,
            provideVolumeContractViewProvider);

    this.volumeFragmentMembersInjector =
        VolumeFragment_MembersInjector.create(volumePresenterProvider);
  }

  @Override
  public void inject(VolumeFragment fragment) {
    volumeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first. The module is checked before the app component,
     * and the missing one is named in the exception message.
     */
    public VolumeComponent build() {
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    /**
     * Null is rejected at set time, so build() sees null only when this setter was never called.
     */
    public Builder volumeModule(VolumeModule volumeModule) {
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
