/*
 * Holds the driver's session state on the device for UserSource. Driver info, token, province and
 * city live only in fields of this instance, while the temporary driver entity, the driver type
 * and the address history are written through SP so they outlast it. isLogin pulls the token from
 * SP whenever it finds the field empty. setHistoryAddress appends addresses, and getHistoryAddress
 * reads them back newest first.
 */
package com.ellaria.gechuan.driver.data.user.local;

import android.text.TextUtils;

import com.ellaria.gechuan.driver.common.AppConfig;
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
import com.ellaria.gechuan.driver.data.entity.ProblemEntity;
import com.ellaria.gechuan.driver.data.entity.UpdateMsg;
import com.ellaria.gechuan.driver.data.entity.WithdrawDetailsEntity;
import com.ellaria.gechuan.driver.data.entity.WithdrawRecordEntity;
import com.ellaria.gechuan.driver.data.user.UserSource;
import com.ellaria.gechuan.driver.module.vo.AddressVO;
import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.TypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserLocalSource implements UserSource {

    /**
     * SP key for the full address history list, kept oldest first because setHistoryAddress
     * appends at the end.
     */
    private static final String HISTORY_ADDRESSES = "UserLocalSource#HISTORY_ADDRESSES";
    private static final String KEY_DRIVER_TYPE = "DRIVER_TYPE";
    /**
     * SP key for the driver entity saved by setTempDriverEntity, stored apart from the in-memory
     * mUserInfo.
     */
    private static final String DRIVER_INFO = "driver_info";

    private DriverEntity mUserInfo;//当前司机个人信息
    private String token;//司机token
    private SP mSP;
    private String mProvince;//司机所在省份
    private String mCity;//司机所在城市
    /**
     * Cache of the persisted history, loaded from SP on the first setHistoryAddress call and
     * afterwards only appended to; getHistoryAddress reads SP directly and does not use it.
     */
    private List<AddressVO> mHistoryAddress;//历史地址

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String mobile, String password, String verifyCode,String uuid,int type) {
        return null;
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return null;
    }

    @Override
    public Observable<List<WithdrawRecordEntity>> withdrawRecord(int page) {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int p) {
        return null;
    }

    @Override
    public Observable<String> addFeedback(String f, String l) {
        return null;
    }

    @Override
    public Observable<FaceVerifyEntity> faceVerify(String orderId,String type) {
        return null;
    }

    @Override
    public Observable<String> faceInformResult(String orderId, int type) {
        return null;
    }

    @Override
    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String modelString) {
        return null;
    }

    @Override
    public Observable<String> withdrawal(String driverUuid, String orderIds, int channel, String appVersion) {
        return null;
    }

    @Override
    public Observable<String> resetPw(String mobile, String newPw) {
        return null;
    }

    @Override
    public Observable<String> validate(String mobile, String code, int v) {
        return null;
    }

    @Override
    public Observable<String> uploadErrorMsg(String errorMsg, String errorDetail) {
        return null;
    }

    @Override
    public void setNetworkStatus(boolean networkStatus) {

    }

    @Override
    public Observable<String> reqLogout(double lat, double lng, String address) {
        // Only the in-memory token is cleared, and the returned observable completes without
        // emitting; the next isLogin call will read SP again because the field is now empty.
        token = null;
        return Observable.empty();
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Emits whatever entity is cached at call time, which is null before setUserInfo or after
        // refreshUserInfo.
        return Observable.just(mUserInfo);
    }

    @Override
    public void refreshUserInfo() {
        mUserInfo =null;
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {
        mUserInfo = driverEntity;
    }

    @Override
    public boolean isLogin() {
        // A null or empty token triggers a read from SP; once a non-empty token is held it is
        // reused without rereading.
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(mSP);
        }

        return !TextUtils.isEmpty(token);
    }

    @Override
    public int getCarLevelType() {
        // Without cached driver info the car model type defaults to 0.
        if (mUserInfo != null) {
            return mUserInfo.carModelType;
        }
        return 0;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mSP.putObject(DRIVER_INFO, entity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mSP.getObject(DRIVER_INFO, DriverEntity.class);
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLogin(String mobile, String passward) {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        // Returns an empty string rather than null when no driver info is cached.
        if (mUserInfo == null) {
            return "";
        }
        return TypeUtils.getValue(mUserInfo.uuid);
    }

    @Override
    public List<AddressVO> getHistoryAddress() {
        List<AddressVO> addresses = mSP.getList(HISTORY_ADDRESSES, AddressVO.class);
        // Entries beyond the newest ten are dropped from the front, where the oldest sit; for
        // example 13 stored entries give overflow 3, so the first three are removed and entries 4
        // to 13 remain.
        int overflow = addresses.size() - 10;//历史地址最多返回10条
        if (overflow > 0) {
            for (int i = 0; i < overflow; i++) {
                addresses.remove(0);
            }
        }
        // Reversal puts the newest address first, so in the example above entry 13 is returned at
        // index 0.
        Collections.reverse(addresses);
        return addresses;
    }

    @Override
    public void setHistoryAddress(AddressVO address) {
        // The cached list is loaded from SP only once; later calls append to it without rereading
        // the store.
        if (mHistoryAddress == null) {
            mHistoryAddress = mSP.getList(HISTORY_ADDRESSES, AddressVO.class);
        }

        if (mHistoryAddress == null) {
            mHistoryAddress = new ArrayList<>();
        }
        // Duplicates are not filtered and nothing is trimmed here, so the persisted list grows by
        // one on each call and the ten-entry cap applies only when reading.
        mHistoryAddress.add(address);

        mSP.putList(HISTORY_ADDRESSES, mHistoryAddress);
    }

    /**
     * Province and city are kept only in memory and are lost with this instance.
     */
    @Override
    public void saveProvince(String province) {
        mProvince = province;
    }

    @Override
    public void saveCity(String city) {
        mCity = city;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public int getDriverType() {
        return mSP.getInt(KEY_DRIVER_TYPE);
    }

    /**
     * Sets the value in AppConfig as well as in SP, while getDriverType reads only SP.
     */
    public void saveDriverType(int driverType) {
        AppConfig.setDriverType(driverType);
        mSP.putInt(KEY_DRIVER_TYPE, driverType);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return null;
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int pageSize, String startDate, String endDate, String orderType) {
        return null;
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String tags, String desc) {
        return null;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String version, int uType) {
        return null;
    }

    @Override
    public Observable<String> deleteAll() {
        return null;
    }

    @Override
    public Observable<String> deleteMsg(String msgId) {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int riderID) {
        return null;
    }

    @Override
    public Observable<HeatMapInfoEntity> getNearByPoint(String lng, String lat, int type) {
        return null;
    }

    @Override
    public Observable<HeatmapCardEntity> getHeatMapCardEntity(int type) {
        return null;
    }
}
