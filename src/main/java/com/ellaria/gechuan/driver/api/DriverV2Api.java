/*
 * Declares v2 crosstown order, heat-map, city and receipt-code endpoints that each take a fastjson
 * JSONObject as the raw request body and return an RxJava 1 Observable. With no form encoding, the
 * field names and value types come from whatever the caller puts into the JSONObject, so this
 * interface does not constrain them. Paths are relative to the Retrofit base URL, except
 * getOrderTaskList, whose leading slash makes it resolve from the host root.
 */
package com.ellaria.gechuan.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.data.entity.CanGrapOrdersEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderListEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolPoolEntity;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.data.entity.HeatMapInfoEntity;
import com.ellaria.gechuan.driver.data.entity.HeatmapCardEntity;
import com.ellaria.gechuan.driver.data.entity.OpenedEntity;
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.data.entity.ReceiptCodeEntity;
import com.ellaria.gechuan.driver.data.entity.TaskEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * stateChange and getOrderDetailList share the reply type DetailPasListEntity, and getHomeOrder
 * and underWay both return lists of CarpoolHomeOrderEntity.
 */
public interface DriverV2Api {

    /** 获取抢单详情 */
    @POST("token/crosstown/order/poolInfo")
    Observable<List<CarpoolPoolEntity>> getPoolInfo(@Body JSONObject data);

    /** 根据状态获取订单列表 */
    @POST("token/crosstown/order/listInfo")
    Observable<List<CarpoolOrderListEntity>> getListOrder(@Body JSONObject data);

    /** 获取可抢单数 */
    @POST("token/crosstown/order/poolCount")
    Observable<CanGrapOrdersEntity> getPoolCount(@Body JSONObject data);

    /**  抢单 */
    @POST("token/crosstown/order/grabOrder")
    Observable<CarpoolOrderEntity> grabOrder(@Body JSONObject data);

    /**  合单：按订单号查询多个主订单 */
    @POST("token/crosstown/order/mergerOrder")
    Observable<List<CarpoolOrderEntity>> getMergerOrder(@Body JSONObject data);

    /**  获取接单提醒类型 */
    @POST("token/user/getRemindType")
    Observable<OrderListenerEntity> getRemindType(@Body JSONObject data);

    /**  获取热力图抢单卡片数据 */
    @POST("heat/map/config")
    Observable<HeatmapCardEntity> getHeatMapCardInfo(@Body JSONObject data);

    /**  获取热力图点数据 */
    @POST("heat/map/info")
    Observable<HeatMapInfoEntity> getNearByPoint(@Body JSONObject data);

    /**  获取开通城市 */
    @POST("token/user/getManageInfo")
    Observable<List<OpenedEntity>> getOpenedCity(@Body JSONObject data);

    /** 司机确定费用 */
    @POST("token/crosstown/order/confirmFare")
    Observable<String> confirmBill(@Body JSONObject data);

    /** 批量调程 */
    @POST("token/crosstown/order/sequenceChange")
    Observable<String> sequenceChange(@Body JSONObject data);

    /** 司机端首页获取订单数据 */
    @POST("token/crosstown/order/homeOrderInfo")
    Observable<List<CarpoolHomeOrderEntity>> getHomeOrder(@Body JSONObject data);

    /** 获取乘客订单详情数据 */
    @POST("token/crosstown/order/listDetail")
    Observable<DetailPasListEntity> getOrderDetailList(@Body JSONObject data);

    /** 根据不同的订单操作进行状态转变*/
    @POST("token/crosstown/order/stateChange")
    Observable<DetailPasListEntity> stateChange(@Body JSONObject data);

    /** 获取进行中的订单数据 */
    @POST("token/crosstown/order/upderway")
    Observable<List<CarpoolHomeOrderEntity>> underWay(@Body JSONObject data);

    /** 获取订单任务列表 */
    @POST("/api/v2/driver/token/crosstown/order/taskList")
    Observable<List<TaskEntity>> getOrderTaskList(@Body JSONObject data);

    /** 收件码相关接口 */
    @POST("token/join/order/parcel/confirmReceiptCode")
    Observable<String> confirmReceiptCode(@Body JSONObject data);
    /**
     * Returns every receipt code as a list, whereas confirmReceiptCode above replies with a plain
     * string.
     */
    @POST("token/join/order/parcel/getAllReceiptCode")
    Observable<List<ReceiptCodeEntity>> getAllReceiptCode(@Body JSONObject data);

}
