/*
 * Keeps the view given at construction and returns that same instance from provideView, so the
 * graph can hand it to the presenter.
 */
package com.ellaria.gechuan.driver.module.order.complain.dagger;

import com.ellaria.gechuan.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderComplainModule  {

  private OrderComplainContract.View mView;
  public OrderComplainModule(OrderComplainContract.View mView){
    this.mView=mView;
  }

  @Provides
  OrderComplainContract.View provideView(){
    return  mView;
  }
}
