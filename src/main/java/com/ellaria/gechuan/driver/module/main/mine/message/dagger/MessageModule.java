/*
 * Holds the view passed in at construction and supplies it as MessageContract.View, so the
 * presenter can receive it through injection.
 */
package com.ellaria.gechuan.driver.module.main.mine.message.dagger;

import com.ellaria.gechuan.driver.module.main.mine.message.MessageContract;

import dagger.Provides;

@dagger.Module
public class MessageModule {
    private MessageContract.View mView;

    public MessageModule(MessageContract.View view){
        this.mView=view;
    }

    @Provides
    MessageContract.View provideMessageContractView(){
        return mView;
    }
}
