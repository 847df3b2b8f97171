/*
 * Forwards duty and reminder requests to the two network APIs and hands back their Observables
 * unchanged, with no caching or mapping. The status and on/off-duty calls go to DriverApi. Reading
 * the reminder type uses DriverV2Api, while saving it goes through DriverApi. The work-status and
 * address methods keep nothing, since this class has no fields besides the two APIs.
 */
package com.ellaria.gechuan.driver.data.duty.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.data.duty.DutySource;
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.module.vo.AddressVO;

import javax.inject.Inject;

import rx.Observable;

public class DutyRemoteSource implements DutySource {

    private final DriverApi mDriverApi;

    private final DriverV2Api driverV2Api;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api) {
        mDriverApi = driverApi;
        this.driverV2Api = driverV2Api;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean isRefresh) {
        // The driver type is read from AppConfig at call time rather than passed in by the caller;
        // isRefresh is not read.
        return mDriverApi.reqDutyStatus(AppConfig.getDriverType());
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String addr) {
        return mDriverApi.reqOnDuty(lng, lat, addr);
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String addr) {
        return mDriverApi.reqOffDuty(lng, lat, addr);
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        // The request body is an empty JSON object, and the reply arrives as an
        // OrderListenerEntity.
        return driverV2Api.getRemindType(new JSONObject());
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity obj) {
        // Serialises the entity to a JSON string with fastjson and parses it back, which turns its
        // fields into the JSONObject map that setRemindType takes as its body.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(obj));
        return mDriverApi.setRemindType(jsonObject);
    }

    @Override
    public void setWorkStatus(Boolean isWork) {

    }

    @Override
    public Boolean isWork() {
        return null;
    }

    @Override
    public void cacheAddress(AddressVO vo) {
    }

    @Override
    public AddressVO getCacheAddress() {
        return null;
    }
}
