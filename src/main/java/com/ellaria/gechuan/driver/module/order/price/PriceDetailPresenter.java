/*
 * Loads an order's cost data for the price detail screen. The order uuid is stored first through
 * setOrderUuid. getRealtimeFare, reqOrderFare and reqFareItems each request a different repository
 * stream for that uuid, apply the shared scheduler transform and pass the result to the same
 * setDisplay call, so whichever reply arrives last decides what the view shows. Every failure goes
 * to the inherited network error handler, together with the view and the user repository. Each
 * subscription is added to the inherited mSubscriptions collection.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {

  private PriceDetailContract.View mView;
  private OrderRepository mOrderRepository;
  private UserRepository mUserRepository;
  private ConfigRepository mConfigRepository;
  /**
   * Null until setOrderUuid is called, and read each time a request is built, so it must be set
   * before any fetch.
   */
  private String mOrderUuid;

  @Inject
  public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
      UserRepository userRepository, ConfigRepository configRepository) {
    mView = view;
    mOrderRepository = orderRepository;
    mUserRepository = userRepository;
    mConfigRepository = configRepository;
  }

  @Override
  public void setOrderUuid(String orderUuid) {
    mOrderUuid = orderUuid;
  }

  @Override
  public String getOrderUuid() {
    return mOrderUuid;
  }

  @Override
  public void getRealtimeFare() {
    // On success it logs the uuid under the tag RealtimeFare before it displays the result. On
    // failure it also logs the error message with the uuid.
    mSubscriptions.add(mOrderRepository
        .getRealtimeFare(mOrderUuid)
        .compose(RxUtil.applySchedulers())
        .subscribe(orderFareEntity -> {
              KLog.i("RealtimeFare", mOrderUuid);
          mView.setDisplay(orderFareEntity);
        }, throwable -> {
          showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
          KLog.i("RealtimeFare", throwable.getLocalizedMessage()+","+mOrderUuid);

        }));
  }

  @Override
  public void reqOrderFare() {
    // Follows the same flow as getRealtimeFare against the order fare stream, but logs under the
    // tag order after the display update.
    mSubscriptions.add(
        mOrderRepository
            .orderFare(getOrderUuid())
            .compose(RxUtil.applySchedulers())
            .subscribe(orderFareEntity -> {
              mView.setDisplay(orderFareEntity);
              KLog.i("order", "" + getOrderUuid());
            }, throwable -> {
              showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
              KLog.i("order", "" + throwable.getLocalizedMessage());
            })
    );
  }

  @Override
  public void reqFareItems() {
    // Ends in the same setDisplay call as the other two requests but writes no log on either path.
    mSubscriptions.add(mOrderRepository
        .reqFareItems(mOrderUuid)
        .compose(RxUtil.applySchedulers())
        .subscribe(orderFareEntity -> mView.setDisplay(orderFareEntity),
            throwable -> showNetworkError(throwable, R.string.network_error, mView,
                mUserRepository)));
  }

  @Override
  public String getPriceRules() {
    // Answered directly from the config repository with no subscription, so the caller gets the
    // value at once.
    return mConfigRepository.getPriceRules();
  }
}
