/*
 * Supplies to the graph the exact view object passed to its constructor, so anything built through
 * the graph that needs a view is bound to that instance.
 */
package com.ellaria.gechuan.driver.module.account.identity.dagger;

import com.ellaria.gechuan.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IdentifyModule {
    IdentifyContract.View mView;

    public IdentifyModule(IdentifyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    IdentifyContract.View provideView(){
        return mView;
    }

}
