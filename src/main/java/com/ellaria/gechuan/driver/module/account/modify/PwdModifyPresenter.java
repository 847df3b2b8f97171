/*
 * Carries out the password change and the logout that follows it. resetPw encrypts both passwords
 * with RandomUtil, calls the repository, and reports success or a RequestError to the view.
 * reqLogout builds a location message from the last map fix, serialises it to JSON and sends it
 * with the logout request. Both requests show a loading view when subscribed and hide it when the
 * stream ends, whether it succeeds or fails. The config getters read straight through to
 * ConfigRepository.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.encode.RandomUtil;

import javax.inject.Inject;

public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter {
    private final PwdModifyContract.View mView;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;
    @Inject SP mSP;

    @Inject
    public PwdModifyPresenter(PwdModifyContract.View view,
                              UserRepository userRepository,
                              AMapManager aMapManager,
                              ConfigRepository configRepository){
        mView=view;
        mUserRepository=userRepository;
        mAMapManager=aMapManager;
        mConfigRepository = configRepository;
    }
    @Override
    public void resetPw(String newPw, String oldPw) {
        // Each password is encrypted on its own before sending, with the new one first and the old
        // one second.
        mUserRepository.resetPw(RandomUtil.RandomEncrypt(newPw), RandomUtil.RandomEncrypt(oldPw))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.resetSucc(), error -> {
                    showNetworkError(error,R.string.network_error,mView,mUserRepository);
                    Throwable cause = error.getCause();
                    if (cause instanceof RequestError) {
                        RequestError requestError = (RequestError) cause;
                        mView.resetFail(requestError.getErrCode(), requestError.getMessage());
                    }
                });
    }

    @Override
    public void reqLogout() {
        // The coordinates come from the last location known to AMapManager, which is read anew for
        // each field.
        LatLng lastLatLng=new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        //下线时上报的位置信息
        UploadLocationMessage uploadLocationMessage=new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_SOCKET_APPID");
        uploadLocationMessage.setBizStatus(3);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        uploadLocationMessage.setLat(lastLatLng.latitude);
        uploadLocationMessage.setLng(lastLatLng.longitude);
        uploadLocationMessage.setPositionType("SJXB");
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarModelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location id is the current time in milliseconds written as a decimal string.
        uploadLocationMessage.setLocationUuid(""+System.currentTimeMillis());
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);

        // The JSON form of the message goes along as detail, next to the same coordinates passed
        // separately with longitude first.
        String detail = JSON.toJSONString(uploadLocationMessage);
        mUserRepository.reqLogout(lastLatLng.longitude, lastLatLng.latitude,detail)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.logoutSuccess(), error -> showNetworkError(error,R.string.network_error,mView,mUserRepository));
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonConfig() {
        return mConfigRepository.getCommonBean();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mConfigRepository.getLoginConfig();
    }
}
