/*
 * Creates a CodePresenter on each get. It pulls the view, the user repository and the config
 * repository from their providers, calls the constructor, and then runs the members injector to
 * fill field dependencies such as mSP. Because field injection runs after the constructor, mSP is
 * still null while the constructor executes.
 */
package com.ellaria.gechuan.driver.module.account.code;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    /**
     * Applied after construction; MembersInjectors.injectMembers returns the same instance once
     * its fields are set.
     */
    private final MembersInjector<CodePresenter> codePresenterMembersInjector;
    private final Provider<CodeContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public CodePresenter_Factory(MembersInjector<CodePresenter> codePresenterMembersInjector,
                                 Provider<CodeContract.View> viewProvider,
                                 Provider<UserRepository> userRepositoryProvider,
                                 Provider<ConfigRepository> configRepositoryProvider) {
        this.codePresenterMembersInjector = codePresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public CodePresenter get() {
        // Every call builds a new presenter, so two calls give two presenters with separate
        // countdown state.
        return MembersInjectors.injectMembers(
                codePresenterMembersInjector,
                new CodePresenter(viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
    }

    /**
     * create only stores the providers; none of them is called until get.
     */
    public static Factory<CodePresenter> create(MembersInjector<CodePresenter> codePresenterMembersInjector,
                                                Provider<CodeContract.View> viewProvider,
                                                Provider<UserRepository> userRepositoryProvider,
                                                Provider<ConfigRepository> configRepositoryProvider) {
        return new CodePresenter_Factory(codePresenterMembersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
    }
}
