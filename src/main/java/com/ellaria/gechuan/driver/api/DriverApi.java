/*
 * Declares the driver's Retrofit endpoints for login, duty status, face verification, ratings,
 * feedback, passwords and verification codes, bills, withdrawals, messages and error reporting;
 * each returns an RxJava 1 Observable of the parsed reply. All paths resolve relative to the
 * Retrofit base URL, whether or not they start with token/. Form-encoded methods send @Field or
 * @FieldMap entries as the body, and Retrofit rejects a null key or value in a field map.
 * getUserInfo, reqWorkInfo, getEvaluates, getProblems, reqCancelMsg, reqComplainMsg and the
 * no-argument deleteMsg take no fields and carry no @FormUrlEncoded.
 */
package com.ellaria.gechuan.driver.api;

import com.ellaria.gechuan.driver.data.entity.AssessmentEntity;
import com.ellaria.gechuan.driver.data.entity.BillEntity;
import com.ellaria.gechuan.driver.data.entity.CancelReasonEntity;
import com.ellaria.gechuan.driver.data.entity.CommentEntity;
import com.ellaria.gechuan.driver.data.entity.ComplainEntity;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.EvaluateEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.entity.FeedBackEntity;
import com.ellaria.gechuan.driver.data.entity.HomeEntity;
import com.ellaria.gechuan.driver.data.entity.MessageEntity;
import com.ellaria.gechuan.driver.data.entity.ProblemEntity;
import com.ellaria.gechuan.driver.data.entity.UpdateMsg;
import com.ellaria.gechuan.driver.data.entity.WithdrawDetailsEntity;
import com.ellaria.gechuan.driver.data.entity.WithdrawRecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/** 司机端接口 */
public interface DriverApi {

    /** 登录 */
    @POST("login/login")
    @FormUrlEncoded
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> params);

    /**
     * Logout sends the driver's position and address text under the same form names as reqOnDuty;
     * the Java parameter address is sent as uploadText.
     */
    @POST("token/login/logout")
    @FormUrlEncoded
    Observable<String> reqLogout(@Field("onWorkLng") double lng, @Field("onWorkLat") double lat, @Field("uploadText")String address);


    /** 获取司机信息 */
    @POST("token/user/info")
    Observable<DriverEntity> getUserInfo();


    /** 获取工作台数据 */
    @POST("token/order/taxi/home")
    Observable<HomeEntity> reqWorkInfo();

    /**
     * 出车
     *
     * @param onWorkLng 出车经度
     * @param onWorkLat 出车纬度
     * @param uploadText 地址
     */
    @POST("token/work/on")
    @FormUrlEncoded
    Observable<String> reqOnDuty(@Field("onWorkLng") double onWorkLng, @Field("onWorkLat") double onWorkLat, @Field("uploadText") String uploadText);

    /**
     * 收车
     *
     * @param offWorkLng 收车经度
     * @param offWorkLat 收车纬度
     * @param uploadText 地址
     */
    @POST("token/work/off")
    @FormUrlEncoded
    Observable<String> reqOffDuty(@Field("offWorkLng") double offWorkLng, @Field("offWorkLat") double offWorkLat, @Field("uploadText") String uploadText);

    /**
     * 获取出车状态
     */
    @POST("token/work/isWork")
    @FormUrlEncoded
    Observable<String> reqDutyStatus(@Field("type") int orderType);

    /** 司机端：获取人脸验证信息 */
    @POST("faceRecognition/verify")
    @FormUrlEncoded Observable<FaceVerifyEntity> faceVerify(@Field("scene") String scene, @Field("mobile") String mobile);

    /** 司机端：上报人脸结果 */
    @POST("faceRecognition/informResult")
    @FormUrlEncoded Observable<String> faceInformResult(@Field("mobile") String mobile, @Field("status") int status);

    /** 司机端: 获取评分状态 */
    @POST("token/user/findEvaluateData")
    Observable<EvaluateEntity> getEvaluates();

    /** 司机端: 昨日评分 */
    @POST("token/user/evaluate")
    @FormUrlEncoded
    Observable<List<CommentEntity>> getYesterdayEvaluates(@Field("nowPage") int nowPage);

    /** 司机端: 获取评分标签 */
    @POST("tag/problem")
    Observable<List<ProblemEntity>> getProblems();

    /** 司机端: 获取提现详情 */
    @POST("token/user/cashInfo")
    @FormUrlEncoded
    Observable<WithdrawDetailsEntity> getWithdrawalInfo(@Field("cashUuid") String cashUuid);

    /** 司机端: 提交意见反馈　*/
    @POST("token/feedback/add")
    @FormUrlEncoded
    Observable<String> addFeedback(@Field("title") String title, @Field("content") String content);

    /** 司机端: 获取意见反馈 */
    @POST("token/feedback/list")
    @FormUrlEncoded
    Observable<List<FeedBackEntity>> getFeedbacks(@Field("nowPage") int nowPage);

    /** 司机端: 发送验证码 */
    @POST("identifyCode/send")
    @FormUrlEncoded
    Observable<String> sendCode(@Field("mobile") String phone);

    /** 司机端: 效验验证码 */
    @POST("user/verifyCode")
    @FormUrlEncoded
    Observable<String> verifyCode(@Field("mobile") String mobile, @Field("identifyCode") String identifyCode);

    /** 司机端: 效验身份证 */
    @POST("user/validate")
    @FormUrlEncoded
    Observable<String> validate(@Field("mobile") String phone, @Field("idcard") String idCard);

    /** 司机端: 登录后重置密码 */
    @POST("token/user/resetByPsw")
    @FormUrlEncoded
    Observable<String> resetPw(@Field("newPsw") String newPwd, @Field("oldPsw") String oldPwd);

    /** 司机端: 忘记密码后重置密码 */
    @POST("user/reset")
    @FormUrlEncoded
    Observable<String> resetPwd(@Field("mobile") String mobile, @Field("identifyCode") String identifyCode, @Field("idcard") String idcard, @Field("password") String password, @Field("type") int type);


    /** 司机端：验证码 */
    @POST("common/newIdentify")
    @FormUrlEncoded Observable<String> reqVerifyCode(@Field("mobile") String mobile, @Field("noncestr") String noncestr, @Field("sign") String sign);

    /** 司机端：账单 */
    @POST("token/accDetail/list")
    @FormUrlEncoded Observable<BillEntity> reqBills(@Field("nowPage") int nowPage, @Field("dateType") int dateType, @Field("start") String start, @Field("end") String end, @Field("type") String type);

    /** 司机端：考核指标 */
    @POST("token/user/examination")
    @FormUrlEncoded Observable<AssessmentEntity> reqAssessment(@Field("startTime") String startTime, @Field("endTime") String endTime);

    /** 司机端：取消原因 */
    @POST("tag/cancelMsg")
    Observable<List<CancelReasonEntity>> reqCancelMsg();

    /** 司机端：投诉原因 */
    @POST("tag/complain")
    Observable<List<ComplainEntity>> reqComplainMsg();

    /** 司机端：提现 */
    @POST("token/user/cash")
    @FormUrlEncoded Observable<String> withdrawal(@Field("cash") String cash, @Field("collectAccount") String details, @Field("collectType") int type, @Field("password") String password);

    /** 司机端：提现明细 */
    @POST("token/accDetail/listCash")
    @FormUrlEncoded Observable<List<WithdrawRecordEntity>> widthdrawalRecord(@Field("nowPage") int nowPage);

    /** 司机端：获取消息 */
    @POST("token/message/list")
    @FormUrlEncoded Observable<List<MessageEntity>> getMsgList(@Field("nowPage") int nowPage, @Field("pageType") int type);

    /** 司机端：删除消息 */
    @POST("token/message/delAllMsg")
    Observable<String> deleteMsg();

    /**
     * Deletes one message by uuid, while the no-argument deleteMsg overload calls delAllMsg; the
     * overload that is invoked decides which path is hit.
     */
    @POST("token/message/homeDel")
    @FormUrlEncoded Observable<String> deleteMsg(@Field("uuid") String uuid);

    /** 司机端：更新消息状态 */
    @POST("token/message/update")
    @FormUrlEncoded Observable<UpdateMsg> updateMsg(@Field("uuid") String uuid, @Field("status") int status);

    /** 司机端：设置接单类型 */
    @POST("token/user/remind")
    @FormUrlEncoded Observable<String> setRemindType(@FieldMap Map<String, Object> params);

    /** 上报错误信息 */
    @POST("token/uploadErrorMsg")
    @FormUrlEncoded Observable<String> uploadErrorMsg(@Field("errorTime") String errorTime, @Field("errorModule") String errorModule,
                                                      @Field("errorType")String errorType, @Field("errorMsg") String errorMsg,
                                                      @Field("terminalId")String terminalId, @Field("terminalVersion") String terminalVersion);




}
