/*
 * Runs the payment flow for one order. onCreate registers on the event bus and hands the driver
 * pay config to the view. Each pay request calls the order repository for the chosen channel and
 * shows a loading view while the call runs. A WeChat or Alipay result goes to the view to start
 * that SDK, while a balance result counts as paid at once. SDK outcomes come back as PayEvents:
 * success also reports to the config repository, and cancel clears the pay cache. setOrderUuid
 * must be called before any request, because every repository call uses mOrderUuid.
 */
package com.ellaria.gechuan.driver.module.order.pay;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.event.PayEvent;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {
    private OrderPayContract.View mView;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private ConfigRepository mConfigRepository;
    /**
     * Null until setOrderUuid is called. It is passed to every repository call, including
     * payCallback and removePayCache.
     */
    private String mOrderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view,
                             OrderRepository orderRepository,
                             UserRepository userRepository,
                             ConfigRepository configRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    @Override
    public void onCreate() {
        // The @Subscribe methods below receive nothing until this runs. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        ConfigValueEntity.DriverPayBean driverPayBean = mConfigRepository.getDriverPayConfig();
        mView.paySwitch(driverPayBean);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers these on the UI thread, so the view calls inside them touch widgets on
     * the right thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // 1 = success, 2 = failure, 3 = cancelled
        switch (event.type) {
            case 1:
                KLog.e("sss", "OrderPay");
                // The view is told first, then payCallback reports the payment for mOrderUuid.
                mView.paySuccess();
                payCallback();
                break;
            case 2:
                mView.payFail();
                break;
            case 3:
                removePayCache();
                break;
        }
    }

    private void payCallback() {
        // Its result and any error are only logged. This stream is not added to mSubscriptions, so
        // unsubscribe does not cancel it.
        mConfigRepository.payCallback(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::e, KLog::e);
    }

    private void removePayCache() {
        mConfigRepository.removePayCache(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::e, KLog::e);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2003:
                mView.close();
                break;
            case 3007:
                // This assumes obj1 holds a Double; another type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                double price = (Double) event.obj1;
                mView.showPriceInfo(price);
                break;
        }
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
    public void reqPayByWeixin() {
        // The request goes into mSubscriptions, so unsubscribe cancels it. doAfterTerminate hides
        // the loading view after either success or error.
        mSubscriptions.add(mOrderRepository.payByWechat(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(weixinEntity -> {
                    mView.startWxpay(weixinEntity);
                }, e -> {
                    // Error codes 30002 and 9001 are both treated as already paid: paySuccess
                    // runs, then the cache is cleared. Code 9000 only shows the server's message,
                    // and any other RequestError shows the generic network error and clears the
                    // cache. An error that is not a RequestError shows the generic error but
                    // leaves the cache. For example, a 9001 error closes the sheet as paid even
                    // though startWxpay never ran.
                    if (e instanceof RequestError) {
                        RequestError requestError = (RequestError) e;
                        if (requestError.getErrCode() == 30002) {
                            mView.paySuccess();
                            removePayCache();
                        } else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        } else if (requestError.getErrCode() == 9001) {
                            mView.paySuccess();
                            removePayCache();
                        } else {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            removePayCache();
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                }));
    }

    @Override
    public void reqPayByAlipay() {
        // This uses the same loading and error handling as the WeChat request. Here the success
        // value is a string that is passed unchanged to startAlipay.
        mSubscriptions.add(mOrderRepository.payByAlipay(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> {
                    mView.startAlipay(result);
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError requestError = (RequestError) e;
                        if (requestError.getErrCode() == 30002) {
                            mView.paySuccess();
                            removePayCache();
                        } else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        } else if (requestError.getErrCode() == 9001) {
                            mView.paySuccess();
                            removePayCache();
                        } else {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            removePayCache();
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                }));
    }

    @Override
    public void reqPayByBalance() {
        // Balance needs no SDK step, so any success value is ignored and goes straight to
        // paySuccess. Errors are handled the same way as in the other two channels.
        mSubscriptions.add(mOrderRepository.payByBalance(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> {
                    mView.paySuccess();
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError requestError = (RequestError) e;
                        if (requestError.getErrCode() == 30002) {
                            mView.paySuccess();
                            removePayCache();
                        } else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        } else if (requestError.getErrCode() == 9001) {
                            mView.paySuccess();
                            removePayCache();
                        } else {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            removePayCache();
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                }));
    }
}
