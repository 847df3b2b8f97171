/*
 * Puts the driver account behind the UserSource interface by combining three stores: a remote
 * source for server calls, a local source for cached driver data, and the SP key-value store for
 * device settings. Most methods pass straight to one source. Login and logout also write local and
 * SP state: login stores the driver, token, service phone and default screen and volume settings,
 * and logout clears them. getUserInfo reads the local copy first and falls back to the server,
 * caching what the server returns. Methods outside the interface keep per-order mileage, voice
 * volume mode and size, the last account and the last location in SP.
 */
package com.ellaria.gechuan.driver.data.user;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.config.LoginStatus;
import com.ellaria.gechuan.driver.data.entity.AssessmentEntity;
import com.ellaria.gechuan.driver.data.entity.BillEntity;
import com.ellaria.gechuan.driver.data.entity.CancelReasonEntity;
import com.ellaria.gechuan.driver.data.entity.CommentEntity;
import com.ellaria.gechuan.driver.data.entity.ComplainEntity;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.EvaluateEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.entity.FeedBackEntity;
import com.ellaria.gechuan.driver.data.entity.HeatMapInfoEntity;
import com.ellaria.gechuan.driver.data.entity.HeatmapCardEntity;
import com.ellaria.gechuan.driver.data.entity.HomeEntity;
import com.ellaria.gechuan.driver.data.entity.MessageEntity;
import com.ellaria.gechuan.driver.data.entity.Mileage;
import com.ellaria.gechuan.driver.data.entity.ProblemEntity;
import com.ellaria.gechuan.driver.data.entity.UpdateMsg;
import com.ellaria.gechuan.driver.data.entity.WithdrawDetailsEntity;
import com.ellaria.gechuan.driver.data.entity.WithdrawRecordEntity;
import com.ellaria.gechuan.driver.data.user.local.UserLocalSource;
import com.ellaria.gechuan.driver.data.user.remote.UserRemoteSource;
import com.ellaria.gechuan.driver.module.vo.AddressVO;
import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.SP;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Scoped as a single instance, so every injected caller shares the same sources and SP.
 */
@Singleton
public class UserRepository implements UserSource {
    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    private final SP mSP;
    /**
     * SP keys for the settings below; "serviceTel", "lat" and "lng" are written as inline literals
     * further down. Renaming any key leaves values already stored under the old key unread.
     */
    private static final String SCREEN_LIGHT = "screen_light";
    private static final String VOLUME_TYPE = "volume_type";
    private static final String IMMOBILIZATION_VOLUME_SIZE = "immobilization_volume_size";
    private static final String SYSTEM_VOLUME_SIZE = "system_volume_size";
    private static final String LOGIN_ACCOUNT = "login_account";

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    /**
     * verify code
     *
     * @param phone phone number
     * @return String result
     */
    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return mRemoteSource.reqVerifyCode(phone);
    }

    /**
     * login
     *
     * @param account  account
     * @param password password or verify code
     * @return DriverEntity
     */

    @Override
    public Observable<DriverEntity> reqLogin(String account, String password) {
        // Side effects in doOnNext run before subscribers receive the entity, so stored state is
        // ready by the time they see it. The driver type and service phone are saved in both
        // branches. A first-time login (isFirst equal to LoginStatus.IS_FIRST) keeps the entity
        // only as temporary data, with no user info and no token stored. Any other login stores
        // the driver and token, keeps the screen on and sets the fixed volume to 100.
        return mRemoteSource.reqLogin(account, password)
                .doOnNext(driverEntity -> {
                    mLocalSource.saveDriverType(driverEntity.businessType);
                    mSP.putString("serviceTel", driverEntity.serviceTel);
                    if (!driverEntity.isFirst.equals(LoginStatus.IS_FIRST)) {
                        mLocalSource.setUserInfo(driverEntity);
                        saveToken(driverEntity.token);
                        setScreenStatue(true);
                        setImmobilizationVolumeSize(100);
                    } else {
                        mLocalSource.setTempDriverEntity(driverEntity);
                    }
                });
    }

    /**
     * logout
     *
     * @param latitude  lat
     * @param longitude lng
     * @param reason    退出原因
     * @return String result
     */
    @Override
    public Observable<String> reqLogout(double latitude, double longitude, String reason) {
        // Local cleanup runs only when the server emits a result; if the remote call errors, the
        // token and settings stay as they were.
        return mRemoteSource.reqLogout(latitude, longitude, reason)
                .doOnNext(s -> logout()
                );
    }

    /**
     * Clears local state without a server request. The local source's reqLogout takes placeholder
     * coordinates and a null reason. The token becomes "", the screen-on flag false, the volume
     * mode system, and the fixed volume 0, which undoes the defaults that reqLogin applies.
     */
    public void logout() {
        mLocalSource.reqLogout(0, 0, null);
        saveToken("");
        setScreenStatue(false);
        setVolumeType(false);
        setImmobilizationVolumeSize(0);
    }

    /**
     * save token
     *
     * @param token driver token
     */
    private void saveToken(String token) {
        // Token persistence is handed to RetrofitRequestTool with this repository's SP instance,
        // so both read and write the same store.
        RetrofitRequestTool.saveToken(mSP, token);
    }


    /**
     * get user info, from local first, otherwise from remote{DriverEntity}
     *
     * @return DriverEntity
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        // When not logged in, the returned Observable completes with no items, so a subscriber
        // gets onCompleted and no onNext.
        if (!isLogin()) return Observable.empty();
        // concat subscribes to the remote call only after the local Observable completes without
        // emitting a non-null entity. takeFirst then unsubscribes at the first non-null entity, so
        // a cached driver never triggers the network. Each remote item is written to the local
        // source before the filter. If neither source yields a non-null entity, the stream
        // completes empty.
        return Observable.concat(mLocalSource.getUserInfo(),
                mRemoteSource.getUserInfo()
                        .doOnNext(mLocalSource::setUserInfo))
                .takeFirst(driverEntity -> driverEntity != null);
    }

    @Override
    public void refreshUserInfo() {
        mRemoteSource.refreshUserInfo();
        mLocalSource.refreshUserInfo();
    }

    /**
     * get user login status
     *
     * @return true or false
     */
    @Override
    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    /**
     * get car level type
     *
     * @return car level type
     */
    @Override
    public int getCarLevelType() {
        return mLocalSource.getCarLevelType();
    }

    /**
     * withdrawal record
     *
     * @param page page number
     * @return withdraw entity list
     */
    @Override
    public Observable<List<WithdrawRecordEntity>> withdrawRecord(int page) {
        return mRemoteSource.withdrawRecord(page);
    }

    /**
     * request bills list
     *
     * @param page      page number
     * @param page_size page size
     * @param startYear startYear
     * @param endYear   endYear
     * @param type      bill type
     * @return BillEntity
     */
    @Override
    public Observable<BillEntity> reqBills(int page, int page_size, String startYear, String endYear, String type) {
        return mRemoteSource.reqBills(page, page_size, startYear, endYear, type);
    }


    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mRemoteSource.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String content, String name) {
        return mRemoteSource.addFeedback(content, name);
    }


    /**
     * get withdrawal information
     *
     * @param idCard id card number
     * @return WithdrawDetailsEntity
     */
    @Override
    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String idCard) {
        return mRemoteSource.getWithdrawInfo(idCard);
    }


    /**
     * does nothing in this repository
     *
     * @param driverEntity DriverEntity
     */
    @Override
    public void setUserInfo(DriverEntity driverEntity) {
    }

    @Override
    public Observable<String> withdrawal(String cardid, String cardname, int rmb, String pay_password) {
        return mRemoteSource.withdrawal(cardid, cardname, rmb, pay_password);
    }

    /**
     * request assessment
     *
     * @param orderUuid  order uuid
     * @param driverUuid driver uuid
     * @return assessment
     */
    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderUuid, String driverUuid) {
        return mRemoteSource.reqAssessment(orderUuid, driverUuid);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    /**
     * get yesterday evaluate list
     *
     * @param page page number
     * @return list
     */
    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mRemoteSource.getYesterdayEvaluates(page);
    }


    @Override
    public Observable<String> resetPw(String phone, String password) {
        return mRemoteSource.resetPw(phone, password);
    }

    /**
     * validate phone number and verify code
     *
     * @param phone phone number
     * @param code  verify code
     * @return resultStr
     */
    @Override
    public Observable<String> validate(String phone, String code, int type) {
        return mRemoteSource.validate(phone, code, type);
    }

    /**
     * send verify code
     *
     * @param phone phone number
     * @return resultStr
     */
    @Override
    public Observable<String> sendCode(String phone) {
        return mRemoteSource.sendCode(phone);
    }

    /**
     * verify code
     *
     * @param phone      phone number
     * @param verifyCode verifyCode
     * @return resultStr
     */
    @Override
    public Observable<String> verifyCode(String phone, String verifyCode) {
        return mRemoteSource.verifyCode(phone, verifyCode);
    }

    /**
     * reset password
     *
     * @param phone    phone number
     * @param password password
     * @return resultStr
     */
    @Override
    public Observable<String> resetPwd(String phone, String token, String password, String confirm, int type) {
        return mRemoteSource.resetPwd(phone, token, password, confirm, type);
    }

    /**
     * first login driver data
     *
     * @param driverEntity DriverEntity
     */
    @Override
    public void setTempDriverEntity(DriverEntity driverEntity) {
        mLocalSource.setTempDriverEntity(driverEntity);
    }

    /**
     * get first login driver data
     *
     * @return DriverEntity driverEntity
     */
    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }

    /**
     * request work info
     *
     * @return HomeEntity homeEntity
     */
    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    /**
     * get cancel reason
     *
     * @return cancel reasons
     */
    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg();
    }

    /**
     * request complain msg
     *
     * @return complain reasons
     */
    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mRemoteSource.reqComplainMsg();
    }

    @Override
    public String getLocalDriverUuid() {
        return mLocalSource.getLocalDriverUuid();
    }

    /**
     * request history address
     *
     * @return addresss
     */
    @Override
    public List<AddressVO> getHistoryAddress() {
        return mLocalSource.getHistoryAddress();
    }


    /**
     * set history address
     *
     * @param address addressVO
     */
    @Override
    public void setHistoryAddress(AddressVO address) {
        mLocalSource.setHistoryAddress(address);
    }

    @Override
    public void saveProvince(String s) {
        mLocalSource.saveProvince(s);
    }

    @Override
    public void saveCity(String s) {
        mLocalSource.saveCity(s);
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public void setNetworkStatus(boolean status) {
        mLocalSource.setNetworkStatus(status);
    }

    /**
     * get message list from remote
     *
     * @return message list
     */
    @Override
    public Observable<List<MessageEntity>> getMsgList(int page_num, int page_size) {
        return mRemoteSource.getMsgList(page_num, page_size);
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int type) {
        return mRemoteSource.updateMsg(uuid, type);
    }

    @Override
    public Observable<String> deleteAll() {
        return mRemoteSource.deleteAll();
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return mRemoteSource.deleteMsg(uuid);
    }

    @Override
    public Observable<String> uploadErrorMsg(String phone, String msg) {
        return mRemoteSource.uploadErrorMsg(phone, msg);
    }

    @Override
    public Observable<HeatMapInfoEntity> getNearByPoint(String lat, String lng, int num) {
        return mRemoteSource.getNearByPoint(lat, lng, num);
    }

    @Override
    public Observable<HeatmapCardEntity> getHeatMapCardEntity(int uuid) {
        return mRemoteSource.getHeatMapCardEntity(uuid);
    }

    /**
     * The order uuid itself is the SP key, so saving twice for the same order overwrites the
     * earlier mileage. cleanMileage must be called with the same uuid to drop the entry.
     */
    public void saveMileage(Mileage mileage) {
        mSP.putObject(mileage.getOrderUuid(), mileage);
    }

    /**
     * Reads the object stored by saveMileage under the same order uuid.
     */
    public Mileage getMileage(String orderUuid) {
        return mSP.getObject(orderUuid, Mileage.class);
    }

    public void cleanMileage(String orderUuid) {
        mSP.removeObject(orderUuid);
    }

    /**
     * 设置抢单服务屏幕状态
     *
     * @param on true 为屏幕长亮，false为系统默认
     */
    public void setScreenStatue(boolean on) {
        // Set to true by reqLogin for a returning driver and to false by logout.
        mSP.putBoolean(SCREEN_LIGHT, on);
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(SCREEN_LIGHT);
    }

    /***
     * 设置当前设置的播报模式（固定音量或系统音量）
     * @param immobilization true为固定音量，false为系统音量
     */
    public void setVolumeType(boolean immobilization) {
        // logout resets this to false (system volume); reqLogin does not change it.
        mSP.putBoolean(VOLUME_TYPE, immobilization);
    }

    /**
     * 是否是固定音量播报
     *
     * @return 当前只能播报模式类别
     */
    public boolean isImmobilizationVolum() {
        return mSP.getBoolean(VOLUME_TYPE);
    }

    /**
     * reqLogin sets this to 100 and logout sets it to 0.
     */
    public void setImmobilizationVolumeSize(int size) {
        mSP.putInt(IMMOBILIZATION_VOLUME_SIZE, size);
    }

    public int getImmobilizationVolumeSize() {
        return mSP.getInt(IMMOBILIZATION_VOLUME_SIZE);
    }

    public void setSystemVolumeSize(int size) {
        mSP.putInt(SYSTEM_VOLUME_SIZE, size);
    }

    public int getSystemVolumeSize() {
        return mSP.getInt(SYSTEM_VOLUME_SIZE);
    }

    /**
     * Chooses which stored size applies from the volume mode. With VOLUME_TYPE true and the login
     * default of 100 in place, the result is 100. With the flag false, the result is whatever
     * setSystemVolumeSize last stored.
     */
    public int getXFVolumeSize() {
        if (isImmobilizationVolum()) {
            return getImmobilizationVolumeSize();
        } else {
            return getSystemVolumeSize();
        }
    }

    public void saveAccount(String account) {
        mSP.putString(LOGIN_ACCOUNT, account);
    }

    public String getAccount() {
        // Returns "" when no account has been saved yet.
        return mSP.getString(LOGIN_ACCOUNT, "");
    }

    @Override
    public int getDriverType() {
        return mLocalSource.getDriverType();
    }

    @Override
    public Observable<FaceVerifyEntity> faceVerify(String phone, String idCard) {
        return mRemoteSource.faceVerify(phone, idCard);
    }

    @Override
    public Observable<String> faceInformResult(String uuid, int faceResult) {
        return mRemoteSource.faceInformResult(uuid,faceResult);
    }

    public void saveLatLng(LatLng latLng) {
        // Skips a null point and any latitude or longitude at or below zero, which leaves the
        // previously stored pair in place.
        if (latLng == null || latLng.latitude <= 0 || latLng.longitude <= 0) {
            return;
        }
        // Coordinates are stored as strings and parsed back by getLatLng through getDoubleValue.
        mSP.putString("lat", String.valueOf(latLng.latitude));
        mSP.putString("lng", String.valueOf(latLng.longitude));
    }

    public LatLng getLatLng() {
        // A missing key reads as "0" and parses to 0. For example, stored "30.5" and "104.1" give
        // LatLng(30.5, 104.1); with nothing stored, both read 0 and the method returns null.
        double lat = getDoubleValue(mSP.getString("lat", "0"));
        double lng = getDoubleValue(mSP.getString("lng", "0"));
        if (lat <= 0 || lng <= 0) {
            return null;
        } else {
            return new LatLng(lat, lng);
        }
    }

    /**
     * Any parse failure, including a null string, yields 0, which getLatLng then treats the same
     * as a missing value.
     */
    private double getDoubleValue(String value) {
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
