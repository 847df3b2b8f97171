/*
 * Drives the order-cancel screen. On the first subscribe it loads the list of cancel reasons and
 * the cancel description for the order in mOrderUuid. On submit it sends the chosen reason
 * together with a JSON location snapshot built from the last map location. setOrderUuid must be
 * called before subscribe and submitCancel, since the description request and the cancel request
 * both read mOrderUuid. Results go to the view, and each Subscription is added to the inherited
 * mSubscriptions.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.CancelDesVO;
import com.ellaria.gechuan.driver.module.vo.CancelReasonVO;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

    private final OrderCancelContract.View mView;

    private final UserRepository mUserRepository;

    private final OrderRepository mOrderRepository;

    /**
     * Stays null until setOrderUuid runs, and is passed unchanged to the repository calls and the
     * location message.
     */
    private String mOrderUuid;

    private final AMapManager mAMapManager;

    @Inject
    public OrderCancelPresenter(OrderCancelContract.View view,
                                UserRepository repository,
                                OrderRepository orderRepository,
                                AMapManager aMapManager) {
        mView = view;
        mUserRepository = repository;
        mOrderRepository = orderRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Both requests run only while the inherited mFirstSubscribe flag is true, not on every
        // subscribe.
        if (mFirstSubscribe) {
            reqCancelMsg();
            reqCancelDes();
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
    public void reqCancelDes() {
        // Errors are only logged here, unlike the other two requests. A failed description
        // therefore shows neither a network error nor a loading view.
        Subscription disposable = mOrderRepository
                .cancelDescription(mOrderUuid)
                .map(CancelDesVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showCancelDes, KLog::e);
        mSubscriptions.add(disposable);
    }

    @Override
    public void reqCancelMsg() {
        // Flattens the reason list and converts each element to a CancelReasonVO. It then gathers
        // them again with toList, so the view gets a single list. The loading view is shown on
        // subscribe and hidden after success or error.
        Subscription disposable = mUserRepository
                .reqCancelMsg()
                .flatMapIterable(l -> l)
                .map(CancelReasonVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(mView::showCancelMsg,
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
        mSubscriptions.add(disposable);
    }

    @Override
    public void submitCancel(String content) {
        // An empty or null reason stops here with a toast and sends no request. This is the case
        // when no adapter row is chosen, since getContent then returns an empty string.
        if (TextUtils.isEmpty(content)) {
            toast("请选择取消原因");
            return;
        }
        // Latitude and longitude come from the last known location, and bizStatus 3 and the
        // position type are passed on unchanged into the message.
        String uploadBody = uploadText(3, new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()), "SJQX");
        Subscription disposable = mOrderRepository
                .reqCancelOrder(mOrderUuid, content, uploadBody)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(aBoolean -> mView.cancelSuccess(mOrderUuid),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
        mSubscriptions.add(disposable);
    }

    /**
     * Copies area code, bearing, speed, altitude and accuracy from the last location, but takes
     * latitude and longitude from the latLng argument. Distance is fixed at 0, and locationUuid is
     * the current time in milliseconds as a string.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        String appid = "YOUR_APP_ID";
        AMapLocation location = mAMapManager.getLastLocation();
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid(appid);
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setDriverType(AppConfig.getDriverType());
        uploadLocationMessage.setOrderUuid(mOrderUuid);
        uploadLocationMessage.setAreaCode(location.getAdCode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0);
        uploadLocationMessage.setAngle(location.getBearing());
        uploadLocationMessage.setSpeed(location.getSpeed());
        uploadLocationMessage.setElevation(location.getAltitude());
        uploadLocationMessage.setAccuracy(location.getAccuracy());
        uploadLocationMessage.setCarModelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        // The client and driver uuids are both set to the locally stored driver uuid.
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        // fastjson serialises the message through its getters into the JSON body sent with the
        // cancel request.
        return JSON.toJSONString(uploadLocationMessage);
    }

}
