/*
 * Declares config endpoints that send a fastjson JSONObject as the raw @Body, so how it is
 * serialized depends on the converter configured in Retrofit.
 */
package com.ellaria.gechuan.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.data.entity.ConfigV2Entity;
import com.ellaria.gechuan.driver.data.entity.FareEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ConfigApi {
    /** v2接口版本API */
    @POST("getConfig/2")
    Observable<ConfigV2Entity> getV2Config(@Body JSONObject body);

    /** 获取隐私协议 */
    @POST("getPrivacyPolicy")
    Observable<String> getPrivacy(@Body JSONObject body);

    /** 费用项json */
    @POST("token/crosstown/order/fareItems")
    Observable<FareEntity> getFareItems(@Body JSONObject body);
}
