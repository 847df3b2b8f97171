/*
 * Wraps MessageModule's view method in a Factory that the message component uses as its provider
 * of MessageContract.View.
 */
package com.ellaria.gechuan.driver.module.main.mine.message.dagger;

import com.ellaria.gechuan.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideMessageContractViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // Every get calls the module again, and a null view becomes a NullPointerException with this
    // message instead of reaching the presenter.
    return Preconditions.checkNotNull(module.provideMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }
}
