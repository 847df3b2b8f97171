/*
 * Dagger module handing out the application Context, one SP built from it and a Retrofit service
 * for each API interface, all @Singleton, so within one component each is built once, on first
 * request. RetrofitUtil builds every service from its interface, the base URL ApiConfig returns at
 * that moment and the shared SP, so ApiConfig's host must be set before the first injection.
 */
package com.ellaria.gechuan.driver.common.dagger;

import android.content.Context;

import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.api.CarpoolApi;
import com.ellaria.gechuan.driver.api.CommonApi;
import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.driver.api.OrderApi;
import com.ellaria.gechuan.driver.common.RetrofitUtil;
import com.ellaria.gechuan.utils.SP;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 全局依赖：Context、SP 以及各个服务端接口（地址来自 {@link ApiConfig}）
 */
@Module
public class AppModule {
    private final Context mContext;

    /**
     * Application passes itself, so this Context lives as long as the process.
     */
    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    SP provideSP(Context context) {
        return new SP(context);
    }

    @Provides
    @Singleton
    DriverApi provideDriverApi(SP sp) {
        return RetrofitUtil.getService(DriverApi.class, ApiConfig.getDriverApi(), sp);
    }

    @Provides
    @Singleton
    DriverV2Api providerDriverV2Api(SP sp) {
        return RetrofitUtil.getService(DriverV2Api.class, ApiConfig.getDriverV2Api(), sp);
    }

    @Provides
    @Singleton
    OrderApi provideOrderApi(SP sp) {
        return RetrofitUtil.getService(OrderApi.class, ApiConfig.getOrderApi(), sp);
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(SP sp) {
        return RetrofitUtil.getService(CommonApi.class, ApiConfig.getConfigUrl(), sp);
    }

    @Provides
    @Singleton
    ConfigApi provideConfigApi(SP sp) {
        return RetrofitUtil.getService(ConfigApi.class, ApiConfig.getConfigV2Url(), sp);
    }

    @Provides
    @Singleton
    CarpoolApi provideCarpoolApi(SP sp) {
        return RetrofitUtil.getService(CarpoolApi.class, ApiConfig.getCarpoolUrl(), sp);
    }
}
