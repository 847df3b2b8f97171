/*
 * Runs the fare-check step of one order. On subscribe it loads the fare items and passes them to
 * the view. It then sends the driver's extra fees to the server, along with a JSON snapshot of the
 * current location. setOrderUuid must be called before subscribe or confirmFare, because both
 * requests use the stored order id. Each request goes through RxUtil.applySchedulers, is added to
 * mSubscriptions, and reports failures through showNetworkError.
 */
package com.ellaria.gechuan.driver.module.order.price;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {

  private final PriceCheckContract.View mView;
  private final OrderRepository mOrderRepository;
  private final UserRepository mUserRepository;
  private final ConfigRepository mConfigRepository;
  private final AMapManager mAMapManager;
  /**
   * Null until setOrderUuid runs; used by every request and copied into the uploaded location
   * message.
   */
  private String mOrderUuid;

  @Inject
  public PriceCheckPresenter(PriceCheckContract.View view,
                      OrderRepository orderRepository,
                      UserRepository userRepository,
                      ConfigRepository configRepository,
                      AMapManager aMapManager) {
    mView = view;
    mOrderRepository = orderRepository;
    mUserRepository = userRepository;
    mConfigRepository = configRepository;
    mAMapManager = aMapManager;
  }

  @Override
  public void subscribe() {
    super.subscribe();

    // The fare items are requested again each time subscribe runs, not only once.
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

  @Override
  public void reqFareItems() {
    mSubscriptions.add(mOrderRepository.orderFare(mOrderUuid)
        .compose(RxUtil.applySchedulers())
        .subscribe(mView::setDisplay,
            e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
  }

  @Override
  public void confirmFare(Integer highspeedFee, Integer parkingFee, Integer otherFee) {
    // Requires a last known location from AMapManager: its latitude and longitude are read here,
    // and its other fields are read again inside uploadText. The values 3 and "SJQR" are passed as
    // the business status and the position type.
    String lngLatText = uploadText(3,
        new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()),
        "SJQR");
    mSubscriptions.add(mOrderRepository.confirmFare(mOrderUuid, highspeedFee, parkingFee, otherFee,lngLatText)
        .compose(RxUtil.applySchedulers())
        .doOnNext(result -> SpeechUtil.speech((Activity) mView, "确认费用，已发送给乘客。乘客再见，欢迎再次乘坐！"))
        .subscribe(result -> mView.confirmFareSuccess(),
            e -> {
              // On failure the button display is reset first, and then the error is shown.
              mView.resetBtnDisplay();
              showNetworkError(e, R.string.network_error, mView, mUserRepository);
            }));
  }
  /**
   * Builds the location message and serializes it with fastjson. Position comes from lngLat; area
   * code, bearing, speed, altitude and accuracy come from the last AMap fix; car type and driver
   * id come from UserRepository. The driver id fills both the client and driver uuid.
   */
  private String uploadText(int status, LatLng lngLat, String positionType) {
    AMapLocation location = mAMapManager.getLastLocation();

    UploadLocationMessage message = new UploadLocationMessage();
    message.setAppid("YOUR_APP_ID");
    message.setBizStatus(status);
    message.setDriverType(AppConfig.getDriverType());
    message.setOrderUuid(mOrderUuid);
    message.setAreaCode(location.getAdCode());
    message.setLat(lngLat.latitude);
    message.setLng(lngLat.longitude);
    message.setPositionType(positionType);
    // Distance is always sent as 0.0 in this message.
    message.setDistance(0.0);
    message.setAngle(location.getBearing());
    message.setSpeed(location.getSpeed());
    message.setElevation(location.getAltitude());
    message.setAccuracy(location.getAccuracy());
    message.setCarModelType(mUserRepository.getCarLevelType());
    message.setClientUuid(mUserRepository.getLocalDriverUuid());
    message.setDriverUuid(mUserRepository.getLocalDriverUuid());
    // The location id is the current millisecond clock as a string, so a clock value of 1234 gives
    // "1234". Two messages built in the same millisecond share an id.
    message.setLocationUuid(System.currentTimeMillis() + "");
    message.setType(MessageType.UPLOAD_LOCATION);

    return JSON.toJSONString(message);
  }

  /**
   * 获取计价规则
   */
  @Override
  public String getPriceRule() {
    return mConfigRepository.getPriceRules();
  }

  /**
   * 获取服务电话
   */
  @Override
  public String getServiceTel() {
    return mConfigRepository.getServiceTel();
  }
}
