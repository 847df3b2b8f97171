/*
 * Declares Retrofit POST endpoints for carpool line lookup, queueing, order lists, the order
 * lifecycle and going on duty; each returns an RxJava 1 Observable of the parsed reply. Paths have
 * no leading slash, so they resolve relative to the base URL of the Retrofit instance.
 * Form-encoded methods send their @Field arguments as the body. reqOffQueue, reqQueueStatus and
 * reqHomeOrder take no fields and omit @FormUrlEncoded, which Retrofit rejects on a method that
 * has no fields.
 */
package com.ellaria.gechuan.driver.api;

import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.driver.data.entity.LineCityEntity;
import com.ellaria.gechuan.driver.data.entity.LineListEntity;
import com.ellaria.gechuan.driver.data.entity.QueueEntity;
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarpoolApi {
    /** 顺风车： 获取线路城市 */
    @POST("token/join/queue/sites")
    @FormUrlEncoded
    Observable<List<LineCityEntity>> reqCarpoolLineCity(@Field("driLng")double lng, @Field("driLat")double lat);

    /** 顺风车： 通过线路城市uuid获取线路List */
    @POST("token/join/queue/list")
    @FormUrlEncoded
    Observable<List<LineListEntity>> reqCarpoolgetLineList(@Field("originSiteUuid")String originSiteUuid);

    /** 顺风车： 上排队 */
    @POST("token/join/queue/up")
    @FormUrlEncoded
    Observable<String> reqOnQueue(@Field("driLng")double lng, @Field("driLat")double lat, @Field("uploadText")String uploadText, @Field("siteUuid")String siteUuid);

    /** 顺风车： 下排队 */
    @POST("token/join/queue/down")
    Observable<String> reqOffQueue();

    /** 顺风车： 排队状态 */
    @POST("token/join/queue/status")
    Observable<QueueEntity> reqQueueStatus();

    /** 获取订单列表 */
    @FormUrlEncoded
    @POST("token/join/order/list")
    Observable<List<CarpoolOrderEntity>> reqCarpoolOrderList(@Field("pageNo") int pageNo);

    /**
     * Sends the Java parameters pageNo and status under the form names nowPage and type; startTime
     * and endTime are sent as the caller formats them.
     */
    @FormUrlEncoded
    @POST("token/order/listNew")
    Observable<OrderDataVO> getOrderListNew(@Field("nowPage") int pageNo, @Field("type") int status,
                                            @Field("businessType") int businessType,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime);

    /**
     * Fetches the home order list with an empty body; the reply is a bare list with no page
     * parameter.
     */
    @POST("token/join/home/order")
    Observable<List<CarpoolOrderEntity>> reqHomeOrder();

    /** 开始订单 */
    @FormUrlEncoded
    @POST("token/join/order/start")
    Observable<CarpoolOrderEntity> reqStartOrder(@Field("orderUuid") String orderUuid);

    /** 获取订单详情 */
    @FormUrlEncoded
    @POST("token/join/order/info")
    Observable<CarpoolOrderEntity> reqDetailOrder(@Field("orderUuid") String orderUuid);

    /** 完成订单 */
    @FormUrlEncoded
    @POST("token/join/order/complete")
    Observable<CarpoolOrderEntity> reqCompleteOrder(@Field("orderUuid") String orderUuid);

    /** 出车 */
    @POST("token/work/on")
    @FormUrlEncoded
    Observable<String> reqCarpoolOnDuty(@Field("onWorkLng") double onWorkLng, @Field("onWorkLat") double onWorkLat, @Field("uploadText") String uploadText);



}
