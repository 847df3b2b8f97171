/*
 * Builds MessagePresenter instances for Dagger: each get() fetches the view and repository from
 * their providers, calls the constructor, then runs the members injector on the new object before
 * returning it. create is the static entry point that bundles the three dependencies into a
 * factory.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

    private final Provider<MessageContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public MessagePresenter_Factory(
            MembersInjector<MessagePresenter> messagePresenterMembersInjector,
            Provider<MessageContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // Providers are stored rather than their values, so each get() asks them again.
        this.messagePresenterMembersInjector = messagePresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MessagePresenter get() {
        // The object has to exist before its members can be injected, so the constructor runs
        // first with the view and repository, and the members injector then finishes it.
        return MembersInjectors.injectMembers(
                messagePresenterMembersInjector,
                new MessagePresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<MessagePresenter> create(
            MembersInjector<MessagePresenter> messagePresenterMembersInjector,
            Provider<MessageContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new MessagePresenter_Factory(
                messagePresenterMembersInjector, viewProvider, userRepositoryProvider);
    }
}
