package com.ellaria.gechuan.driver.api;

import com.ellaria.gechuan.driver.data.entity.CanGrapOrdersEntity;
import com.ellaria.gechuan.driver.data.entity.CancelDesEntity;
import com.ellaria.gechuan.driver.data.entity.ComplainResultEntity;
import com.ellaria.gechuan.driver.data.entity.InvitationEntity;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.data.entity.OrderEntity;
import com.ellaria.gechuan.driver.data.entity.OrderHomeStatusEntity;
import com.ellaria.gechuan.driver.data.entity.OrderSummaryEntity;
import com.ellaria.gechuan.driver.data.entity.WaitFare;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 订单接口（出租车、专车、快车）。{type} 为司机类型对应的订单路径：order（出租车）、specialOrder（专车）、ExpressOrder（快车）
 */
public interface OrderApi {

    /** 首页订单状态 */
    @POST("{type}/homeStatus")
    Observable<OrderHomeStatusEntity> reqHomeStatus(@Path("type") String type);

    /** 历史订单列表 (OrderRemoteSource passes the period type before the business type, as CarpoolApi takes them) */
    @POST("order/listNew")
    @FormUrlEncoded
    Observable<OrderDataVO> getOrderListNew(@Field("nowPage") int nowPage, @Field("type") int type, @Field("businessType") int businessType);

    /** 抢单 */
    @POST("{type}/grab")
    @FormUrlEncoded
    Observable<OrderEntity> reqGrab(@Path("type") String type, @Field("orderUuid") String orderUuid);

    /** 订单详情 */
    @POST("{type}/info")
    @FormUrlEncoded
    Observable<OrderEntity> reqOrderDetail(@Path("type") String type, @Field("orderUuid") String orderUuid);

    /** 出发去接乘客 */
    @POST("{type}/pickUp")
    @FormUrlEncoded
    Observable<String> reqPickUpPas(@Path("type") String type, @Field("orderUuid") String orderUuid, @Field("uploadText") String uploadText);

    /** 到达上车地点 */
    @POST("{type}/arriveOrigin")
    @FormUrlEncoded
    Observable<String> reqDepart(@Path("type") String type, @Field("orderUuid") String orderUuid, @Field("uploadText") String uploadText);

    /** 乘客上车 */
    @POST("{type}/getOn")
    @FormUrlEncoded
    Observable<String> reqGetOn(@Path("type") String type, @Field("orderUuid") String orderUuid, @Field("mileage") double mileage, @Field("uploadText") String uploadText);

    /**
     * 到达目的地
     *
     * @param params orderUuid、tripDistance、destLng、destLat、uploadText、tripRecording，城际另有 destAddress、destDetailAddress、destCity
     */
    @POST("{type}/arriveDest")
    @FormUrlEncoded
    Observable<String> arrive(@Path("type") String type, @FieldMap HashMap<String, Object> params);

    /** 出租车录入计价器费用 */
    @POST("{type}/updateFare")
    @FormUrlEncoded
    Observable<String> reqUpdateFare(@Path("type") String type, @Field("orderUuid") String orderUuid, @Field("fare") double fare, @Field("otherFare") Double otherFare);

    /** 确认收到现金 */
    @POST("order/receiveCash")
    @FormUrlEncoded
    Observable<String> receiveCash(@Field("orderUuid") String orderUuid, @Field("uploadText") String uploadText);

    /** 司机取消订单 */
    @POST("order/cancel")
    @FormUrlEncoded
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid, @Field("cancelReason") String cancelReason, @Field("uploadText") String uploadText);

    /** 投诉乘客 */
    @POST("order/complain")
    @FormUrlEncoded
    Observable<String> complainOrder(@Field("orderUuid") String orderUuid, @Field("content") String content, @Field("remark") String remark, @Field("type") int type);

    /** 催乘客付款 */
    @POST("order/rushFare")
    @FormUrlEncoded
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);

    /** 是否已投诉 */
    @POST("order/isComplain")
    @FormUrlEncoded
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);

    /** 取消说明（取消是否收费等） */
    @POST("order/cancelDescription")
    @FormUrlEncoded
    Observable<CancelDesEntity> cancelDescription(@Field("orderUuid") String orderUuid);

    /** 微信代付下单 */
    @POST("pay/wxpay")
    @FormUrlEncoded
    Observable<WxpayInfo> payByWechat(@Field("orderUuid") String orderUuid, @Field("spbillCreateIp") String spbillCreateIp);

    /** 支付宝代付下单，返回支付参数串 */
    @POST("pay/alipay")
    @FormUrlEncoded
    Observable<String> payByAlipay(@Field("orderUuid") String orderUuid);

    /** 余额代付 */
    @POST("pay/balance")
    @FormUrlEncoded
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);

    /** 费用明细 */
    @POST("order/fareItems")
    @FormUrlEncoded
    Observable<OrderCostEntity> fareItems(@Field("orderUuid") String orderUuid);

    /** 行程中的实时费用 */
    @POST("order/realtimeFare")
    @FormUrlEncoded
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    /** 到达后的订单费用（待确认） */
    @POST("order/fare")
    @FormUrlEncoded
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    /** 确认费用并发送给乘客，附加费为空时不提交 */
    @POST("order/confirmFare")
    @FormUrlEncoded
    Observable<String> confirmFare(@Field("orderUuid") String orderUuid, @Field("highwayFare") Integer highwayFare,
                                   @Field("parkingFare") Integer parkingFare, @Field("otherFare") Integer otherFare,
                                   @Field("uploadText") String uploadText);

    /** 等待费 */
    @POST("order/waitFare")
    @FormUrlEncoded
    Observable<WaitFare> waitFare(@Field("orderUuid") String orderUuid);

    /** 预约单列表 */
    @POST("order/appointmentList")
    Observable<List<OrderSummaryEntity>> getAppointmentList();

    /** 当前区域可抢订单数 */
    @POST("order/poolCount")
    @FormUrlEncoded
    Observable<CanGrapOrdersEntity> canGrapOrders(@Field("areaCode") String areaCode);

    /** 当前区域订单池 */
    @POST("order/pool")
    @FormUrlEncoded
    Observable<List<OrderSummaryEntity>> getOrderPool(@Field("areaCode") String areaCode);

    /** 订单邀请信息 */
    @POST("order/isInvitation")
    @FormUrlEncoded
    Observable<InvitationEntity> isInvitation(@Field("orderUuid") String orderUuid);
}
