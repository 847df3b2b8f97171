/*
 * Declares shared Retrofit endpoints for payment callbacks, queue cities, governance data and
 * privacy-number binding, each returning an RxJava 1 Observable.
 */
package com.ellaria.gechuan.driver.api;

import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;
import com.ellaria.gechuan.driver.data.entity.privateNumberEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/** 公共接口 */
public interface CommonApi {


    /** 支付成功回调服务器 */
    @POST("pay/callback")
    @FormUrlEncoded
    Observable<String> payCallback(@Field("orderUuid") String orderUuid);

    /** 服务器清除支付缓存 */
    @POST("order/removePayCache")
    @FormUrlEncoded
    Observable<String> removePayCache(@Field("orderUuid") String orderUuid);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/api/v1/driver/token/crosstown/queueSite")
    Observable<List<QueueCityEntity>> reqCity();

    @POST("driver/getGovern")
    Observable<GovernEntity> getGovern();

    @POST("privacyNum/queryBinding")
    @FormUrlEncoded
    Observable<privateNumberEntity> getPrivateNumber(@Field("orderUuid") String orderUuid, @Field("passengerMobile") String passengerMobile);

}
