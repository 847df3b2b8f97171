/*
 * Drives the settings screen. Logout sends the driver's last known position and a JSON location
 * message to the user repository. A loading view shows while the request runs, and the view is
 * told when it succeeds. The screen-on flag and the about text pass straight through to the user
 * and config repositories. All four collaborators arrive through the injected constructor and are
 * never reassigned.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    private final UserRepository mUserRepository;
    private final SettingContract.View mView;
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository, AMapManager aMapManager
            , ConfigRepository configRepository) {
        this.mView = view;
        this.mUserRepository = userRepository;
        this.mAMapManager = aMapManager;
        this.mConfigRepository = configRepository;
    }

    @Override
    public void reqLogout() {
        // Uses the map manager's last fix when one exists, and the fixed fallback coordinate
        // otherwise, so logout always has a position to send.
        LatLng latLng;
        if (mAMapManager.getLastLocation() != null) {
            latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        } else {
            // Default position when no location is known yet
            latLng = new LatLng(24.487662, 118.104384);
        }
        // Builds the message sent with the logout request as a JSON string. The area code is null
        // when no location is known. Lat and lng come from latLng, so they always match the
        // coordinates passed to reqLogout.
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(4);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation() != null
                ? mAMapManager.getLastLocation().getAdCode() : null);
        uploadLocationMessage.setDriverType(AppConfig.getDriverType());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType("SJXB");
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarModelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, turned into a string, serves as the location id, so
        // two logouts in the same millisecond would share an id.
        uploadLocationMessage.setLocationUuid("" + System.currentTimeMillis());
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        String offline = JSON.toJSONString(uploadLocationMessage);
        // Schedulers are applied first, so the callbacks below run on the threads RxUtil chooses.
        // The loading view is shown on subscribe and hidden after either success or error. Errors
        // go to showNetworkError with the generic network error string.
        mUserRepository.reqLogout(latLng.longitude, latLng.latitude, offline)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(aBoolean -> {
                    mView.logoutSuccess();
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public void setScreenStatue(boolean status) {
        mUserRepository.setScreenStatue(status);
    }

    @Override
    public boolean getScreenStatue() {
        return mUserRepository.getScreenStatue();
    }

    @Override
    public String getAbout() {
        return mConfigRepository.getAbout();
    }
}
