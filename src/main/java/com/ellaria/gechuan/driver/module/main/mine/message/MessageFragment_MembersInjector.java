/*
 * Sets MessageFragment's presenter field from a Provider. injectMembers rejects a null fragment,
 * while the static injectMPresenter does the same assignment without that check. Each call asks
 * the provider again.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessagePresenter> mPresenterProvider;

    public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageFragment> create(Provider<MessagePresenter> mPresenterProvider) {
        return new MessageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mPresenter is package-private, which is what lets this class in the same package assign
        // it directly.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(MessageFragment instance, Provider<MessagePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
