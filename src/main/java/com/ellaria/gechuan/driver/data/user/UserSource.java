package com.ellaria.gechuan.driver.data.user;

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
import com.ellaria.gechuan.driver.module.vo.AddressVO;

import java.util.List;

import rx.Observable;

public interface UserSource {
    /**
     * verify code
     *
     * @param phone phone number
     * @return String result
     */
    Observable<String> reqVerifyCode(String phone);

    /**
     * login
     *
     * @param account  account
     * @param password password or verify code
     * @return DriverEntity
     */
    Observable<DriverEntity> reqLogin(String account, String password);

    /**
     * logout
     *
     * @param latitude  lat
     * @param longitude lng
     * @return String result
     */
    Observable<String> reqLogout(double latitude, double longitude, String reason);

    /**
     * get user info
     *
     * @return DriverEntity
     */
    Observable<DriverEntity> getUserInfo();

    /**
     * refresh user info
     */
    void refreshUserInfo();

    /**
     * set UserInfo
     *
     * @param driverEntity driverInfo
     */
    void setUserInfo(DriverEntity driverEntity);

    /**
     * get user login status
     *
     * @return true or false
     */
    boolean isLogin();

    /**
     * get car level type
     *
     * @return car level type
     */
    int getCarLevelType();

    /**
     * withdrawal record
     *
     * @param page page number
     * @return withdraw entity list
     */
    Observable<List<WithdrawRecordEntity>> withdrawRecord(int page);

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
    Observable<BillEntity> reqBills(int page, int page_size, String startYear, String endYear, String type);

    Observable<List<ProblemEntity>> getProblems();

    Observable<List<FeedBackEntity>> getFeedbacks(int page);

    Observable<String> addFeedback(String content, String name);

    /**
     * get withdrawal information
     *
     * @param idCard id card number
     * @return WithdrawDetailsEntity
     */
    Observable<WithdrawDetailsEntity> getWithdrawInfo(String idCard);

    Observable<String> withdrawal(String cardid, String cardname, int rmb, String pay_password);

    /**
     * request assessment
     *
     * @param orderUuid  order uuid
     * @param driverUuid driver uuid
     * @return assessment
     */
    Observable<AssessmentEntity> reqAssessment(String orderUuid, String driverUuid);

    Observable<EvaluateEntity> getEvaluates();

    /**
     * get yesterday evaluate list
     *
     * @param page page number
     * @return list
     */
    Observable<List<CommentEntity>> getYesterdayEvaluates(int page);

    Observable<String> resetPw(String phone, String password);

    /**
     * validate phone number and verify code
     *
     * @param phone phone number
     * @param code  verify code
     * @return resultStr
     */
    Observable<String> validate(String phone, String code, int type);

    /**
     * send verify code
     *
     * @param phone phone number
     * @return resultStr
     */
    Observable<String> sendCode(String phone);

    /**
     * verify code
     *
     * @param phone      phone number
     * @param verifyCode verifyCode
     * @return resultStr
     */
    Observable<String> verifyCode(String phone, String verifyCode);

    /**
     * reset password
     *
     * @param phone    phone number
     * @param password password
     * @return resultStr
     */
    Observable<String> resetPwd(String phone, String token, String password, String confirm, int type);

    /**
     * first login driver data
     *
     * @param driverEntity DriverEntity
     */
    void setTempDriverEntity(DriverEntity driverEntity);

    /**
     * get first login driver data
     *
     * @return DriverEntity driverEntity
     */
    DriverEntity getTempDriverEntity();

    /**
     * request work info
     *
     * @return HomeEntity homeEntity
     */
    Observable<HomeEntity> reqWorkInfo();

    /**
     * get cancel reason
     *
     * @return cancel reasons
     */
    Observable<List<CancelReasonEntity>> reqCancelMsg();

    /**
     * request complain msg
     *
     * @return complain reasons
     */
    Observable<List<ComplainEntity>> reqComplainMsg();

    String getLocalDriverUuid();

    /**
     * request history address
     *
     * @return addresss
     */
    List<AddressVO> getHistoryAddress();

    /**
     * set history address
     *
     * @param addressVO addressVo
     */
    void setHistoryAddress(AddressVO addressVO);

    void saveProvince(String code);

    void saveCity(String code);

    String getProvince();

    String getCity();

    void setNetworkStatus(boolean isConnect);

    /**
     * get message list from remote
     *
     * @return message list
     */
    Observable<List<MessageEntity>> getMsgList(int page_num, int page_size);

    Observable<UpdateMsg> updateMsg(String uuid, int type);

    Observable<String> deleteAll();

    Observable<String> deleteMsg(String uuid);

    Observable<String> uploadErrorMsg(String phone, String msg);

    Observable<HeatMapInfoEntity> getNearByPoint(String lat, String lng, int num);

    Observable<HeatmapCardEntity> getHeatMapCardEntity(int uuid);

    int getDriverType();

    Observable<FaceVerifyEntity> faceVerify(String phone, String idCard);

    Observable<String> faceInformResult(String uuid, int faceResult);
}
