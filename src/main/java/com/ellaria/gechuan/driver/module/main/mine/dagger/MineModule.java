/*
 * Holds the view passed in at construction and supplies that same instance whenever the graph
 * needs a MineContract.View.
 */
package com.ellaria.gechuan.driver.module.main.mine.dagger;

import com.ellaria.gechuan.driver.module.main.mine.MineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineContract.View mView;

    public MineModule(MineContract.View view){
        mView = view;
    }

    @Provides
    MineContract.View provideMineContractView(){
        return mView;
    }
}
