/*
 * Drives the taxi payment-choice screen. It loads the order's fare into the view and reloads it
 * whenever a fare update event names this order. On the cash action it either sends the driver to
 * the pay-on-behalf page or reports cash received to the server. The order id from setOrderUuid
 * and the last loaded total fare are the state these paths share, and receivedCash reuses the fare
 * from the latest load. Requests are added to the inherited mSubscriptions, subscribe starts the
 * first load, and onCreate and onDestroy must be paired around the EventBus registration.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceSelectPresenter extends BasePresenter implements PriceSelectContract.Presenter {

    private final PriceSelectContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;

    private String mOrderUuid;
    /**
     * Total fare from the latest fare response. It stays 0 until a response arrives, and it is
     * what gets passed to the pay-on-behalf page.
     */
    private double mTotalFare;

    @Inject
    public PriceSelectPresenter(PriceSelectContract.View view,
                                OrderRepository orderRepository,
                                UserRepository userRepository,
                                AMapManager aMapManager,
                                ConfigRepository configRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
        mConfigRepository = configRepository;
    }

    @Override
    public void onCreate() {
        // Registering lets onOrderEvent receive fare updates; without the matching unregister the
        // bus would keep a reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void subscribe() {
        // Base setup runs first, then the fare request goes out, so the screen fills in as soon as
        // it subscribes.
        super.subscribe();
        reqFareItems();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    /**
     * 录入的金额提交成功后刷新费用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Only TAXI_UPDATE_FARE events whose obj1 equals this order's id trigger a reload. Events
        // for other orders, and any event before an id is set, are ignored.
        if (event.type == OrderEvent.TAXI_UPDATE_FARE && mOrderUuid != null && mOrderUuid.equals(event.obj1)) {
            reqFareItems();
        }
    }

    @Override
    public void reqFareItems() {
        // On success the fare is cached before the view is updated. On error the shared network
        // error handling runs with the generic network error string.
        mSubscriptions.add(mOrderRepository.reqFareItems(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(cost -> {
                    // A response with no totalFare leaves mTotalFare at 0.0 rather than failing
                    // while unboxing the null.
                    mTotalFare = cost.totalFare == null ? 0 : cost.totalFare;
                    mView.setDisplay(cost);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void receivedCash() {
        // With the taxi pay-on-behalf switch on, this path stops here and hands the id and cached
        // fare to the view; no cash request is sent.
        if (isDriverPayOn()) {
            //现金收款需司机在线代付
            mView.openOrderPay(mOrderUuid, mTotalFare);
            return;
        }
        // The last known position is turned into a location message, which is sent as the notify
        // text of the cash-received request.
        AMapLocation location = mAMapManager.getLastLocation();
        String notifyMessage = uploadText(3, new LatLng(location.getLatitude(), location.getLongitude()), "SJZF");
        mSubscriptions.add(mOrderRepository.receiveCash(mOrderUuid, notifyMessage)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(result -> mView.cashSuccess(),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * 出租车是否开启司机代付
     */
    private boolean isDriverPayOn() {
        ConfigValueEntity.DriverPayBean driverPayConfig = mConfigRepository.getDriverPayConfig();
        // Every level is null-checked, so a missing config or a missing taxi entry counts as the
        // switch being off.
        return driverPayConfig != null && driverPayConfig.getTaxi() != null && driverPayConfig.getTaxi().isOn();
    }

    /**
     * Serializes a location upload message with fastjson. Latitude and longitude come from the
     * latLng argument, while area code, bearing, speed, altitude and accuracy come from the last
     * known location.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation location = mAMapManager.getLastLocation();
        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(bizStatus);
        message.setDriverType(AppConfig.getDriverType());
        message.setOrderUuid(mOrderUuid);
        message.setAreaCode(location.getAdCode());
        message.setLat(latLng.latitude);
        message.setLng(latLng.longitude);
        message.setPositionType(positionType);
        message.setDistance(0.0);
        message.setAngle(location.getBearing());
        message.setSpeed(location.getSpeed());
        message.setElevation(location.getAltitude());
        message.setAccuracy(location.getAccuracy());
        message.setCarModelType(mUserRepository.getCarLevelType());
        // The local driver id fills both the client and the driver fields.
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, written as a decimal string, serves as the location
        // id.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(message);
    }
}
