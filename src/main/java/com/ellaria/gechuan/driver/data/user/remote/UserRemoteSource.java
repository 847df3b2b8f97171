/*
 * Carries out the driver's user operations against the server by handing each request to
 * DriverApi, or to DriverV2Api for the heat-map calls built as JSON bodies, and returning that
 * observable as is. Methods that keep local state do nothing here and return null, 0 or false.
 * Login and error reports are filled in with device details read through the injected Context, and
 * the verify-code request is signed with a nonce by getClientSign. getUserInfo reuses one shared
 * request for three seconds, and refreshUserInfo discards it early.
 */
package com.ellaria.gechuan.driver.data.user.remote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;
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
import com.ellaria.gechuan.utils.security.EncryptionUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserRemoteSource implements UserSource {

    private final DriverApi mDriverApi;
    private final DriverV2Api mDriverV2Api;
    private final Context mContext;

    /**
     * Observable shared among callers of getUserInfo during the reuse window; null means the next
     * call must build a new one.
     */
    private Observable<DriverEntity> mShareGetUserInfoObservable;
    /**
     * Wall-clock milliseconds at which mShareGetUserInfoObservable was last built.
     */
    private long mLastGetUserInfoStamp;

    @Inject
    UserRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api, Context context) {
        mDriverApi = driverApi;
        mDriverV2Api = driverV2Api;
        mContext = context;
    }

    @Override
    public Observable<List<WithdrawRecordEntity>> withdrawRecord(int page) {
        return mDriverApi.widthdrawalRecord(page);
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        // The nonce is the current time in milliseconds as a decimal string, and this one string
        // is both sent and signed, so the two always match.
        String nonce = System.currentTimeMillis() + "";
        return mDriverApi.reqVerifyCode(mobile, nonce, getClientSign(mobile, nonce));
    }

    @Override
    public Observable<DriverEntity> reqLogin(String mobile, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // Device type is always sent as the string 1.
        map.put("deviceType","1");
        // getDeviceId returns an empty string on failure, so this check only skips a null from
        // TelephonyManager; an empty id is still sent.
        if (getDeviceId() != null) {
            map.put("deviceToken", getDeviceId());
        }

        map.put("deviceVersion", getOsVersion());
        map.put("appVersion", getVerName());
        return mDriverApi.login(map);
    }

    @Override
    public Observable<String> reqLogout(double lat, double lng, String address) {
        return mDriverApi.reqLogout(lat, lng, address);
    }

    //3秒内只进行1次请求，应对本地一次调用多次订阅的情况（3秒以内）
    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Example: a call at 0 ms builds the request, calls at 2000 ms and at exactly 3000 ms get
        // the same observable because the comparison is strict, and a call at 3001 ms builds a new
        // one. The stamp is taken when the request is built, not when it finishes.
        if (mShareGetUserInfoObservable == null
                || (mLastGetUserInfoStamp + 3000) < System.currentTimeMillis()) {
            mLastGetUserInfoStamp = System.currentTimeMillis();
            // share lets subscribers that join while the request is running receive the same
            // result from one network call.
            mShareGetUserInfoObservable = mDriverApi.getUserInfo().share();
        }
        return mShareGetUserInfoObservable;
    }

    @Override
    public void refreshUserInfo() {
        // Clearing the observable makes the next getUserInfo build a fresh request whatever the
        // timestamp.
        mShareGetUserInfoObservable =null;
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public int getCarLevelType() {
        return 0;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {

    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        return null;
    }

    @Override
    public List<AddressVO> getHistoryAddress() {
        return null;
    }

    @Override
    public void setHistoryAddress(AddressVO address) {

    }

    @Override
    public void saveProvince(String province) {

    }

    @Override
    public void saveCity(String city) {

    }

    @Override
    public void setNetworkStatus(boolean networkStatus) {

    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public int getDriverType() {
        return 0;
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.reqWorkInfo();
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.reqComplainMsg();
    }

    @Override
    public Observable<BillEntity> reqBills(int page,int pageSize, String dateStart, String dateEnd, String orderType) {
        return mDriverApi.reqBills(page,pageSize, dateStart, dateEnd, orderType);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mDriverApi.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String title, String content) {
        return mDriverApi.addFeedback(title, content);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String dateStart, String dateEnd) {
        return mDriverApi.reqAssessment(dateStart, dateEnd);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page, int pageSize) {
        return mDriverApi.getMsgList(page, pageSize);
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String os, int type) {
        return mDriverApi.updateMsg(os, type);
    }

    @Override
    public Observable<String> deleteAll() {
        return mDriverApi.deleteMsg();
    }

    @Override
    public Observable<String> deleteMsg(String msgId) {
        return mDriverApi.deleteMsg(msgId);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mDriverApi.getYesterdayEvaluates(page);
    }

    @Override
    public Observable<String> resetPw(String mobile, String newPw) {
        return mDriverApi.resetPw(mobile, newPw);
    }

    @Override
    public Observable<String> validate(String mobile, String code, int uType) {
        return mDriverApi.validate(mobile, code);
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        return mDriverApi.sendCode(mobile);
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return mDriverApi.verifyCode(mobile, code);
    }

    @Override
    public Observable<String> resetPwd(String mobile, String password, String verifyCode, String n, int s) {
        return mDriverApi.resetPwd(mobile, password, verifyCode, n, s);
    }

    @Override
    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String modelString) {
        return mDriverApi.getWithdrawalInfo(modelString);
    }

    @Override
    public Observable<String> withdrawal(String driverUuid, String orderIds, int channel, String appVersion) {
        return mDriverApi.withdrawal(driverUuid, orderIds, channel, appVersion);
    }

    @Override
    public Observable<String> uploadErrorMsg(String errorMsg, String errorDetail) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The value sent as the last push-receive time is the current time in the device's default
        // time zone, formatted as yyyy-MM-dd HH:mm:ss, and the category is fixed to PUSH.
        String lastReceivePushMsgTime = simpleDateFormat.format(System.currentTimeMillis());
        return mDriverApi.uploadErrorMsg(lastReceivePushMsgTime, "PUSH", errorMsg, errorDetail, getDeviceId(), getOsVersion());
    }

    @Override
    public Observable<HeatMapInfoEntity> getNearByPoint(String lng, String lat, int type) {
        // The lng argument is sent under the key appid and lat under adCode, with type as
        // businessType, all in one JSON body for DriverV2Api.
        JSONObject jaDriverObj = new JSONObject();
        jaDriverObj.put("appid", lng);
        jaDriverObj.put("adCode", lat);
        jaDriverObj.put("businessType", type);
        return mDriverV2Api.getNearByPoint(jaDriverObj);
    }

    @Override
    public Observable<HeatmapCardEntity> getHeatMapCardEntity(int businessType) {
        JSONObject jaDriverObj = new JSONObject();
        jaDriverObj.put("businessType", businessType);
        return mDriverV2Api.getHeatMapCardInfo(jaDriverObj);
    }

    @Override
    public Observable<FaceVerifyEntity> faceVerify(String orderId,String type) {
        return mDriverApi.faceVerify(orderId,type);
    }

    @Override
    public Observable<String> faceInformResult(String orderId, int type) {
        return mDriverApi.faceInformResult(orderId,type);
    }

    /**
     * Builds mobile=<mobile>&noncestr=<nonce>&key= followed by the key and its suffix joined with
     * no separator, then returns the upper-cased MD5 result from EncryptionUtil. For example,
     * mobile 123 and nonce 456 sign the text mobile=123&noncestr=456&key= plus both key parts. The
     * field order and spelling are part of the signed text, so changing either one changes the
     * signature.
     */
    private static String getClientSign(String mobile, String noncestr) {
        String key = "YOUR_SIGN_KEY";
        String keySub = "YOUR_SIGN_KEY_SUFFIX";
        String tempStr;
        tempStr = "mobile=" + mobile
                + "&noncestr=" + noncestr
                + "&key=" + key + keySub;
        String sign = EncryptionUtil.md5Encode(tempStr).toUpperCase();
        return sign;
    }

    /**
     * Any exception, such as a SecurityException when phone-state permission is missing or a null
     * service, yields an empty string; a null from getDeviceId itself is passed through.
     */
    private String getDeviceId() {
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {

        }
        return "";
    }

    private static String getOsVersion() {
        // Joins the device model and the OS release with " -- "; for example, model X1 on release
        // 11 gives X1 -- 11.
        return android.os.Build.MODEL + " -- " + android.os.Build.VERSION.RELEASE;
    }

    private String getVerName() {
        // 1.0 is returned if the package cannot be found.
        String verName = "1.0";
        try {
            String pkg = mContext.getPackageName();
            verName = mContext.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verName;
    }
}
