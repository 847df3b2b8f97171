/*
 * Serves the ConfigSource members that need the network by forwarding each to one of three API
 * interfaces and returning that interface's Observable unchanged. CommonApi requests pass their
 * arguments straight through, while the ConfigApi and DriverV2Api requests build a fastjson
 * JSONObject body that is empty except for the privacy request. Members that read locally cached
 * configuration have no remote counterpart here and return null or false.
 */
package com.ellaria.gechuan.driver.data.config.remote;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.api.CommonApi;
import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.driver.data.config.ConfigSource;
import com.ellaria.gechuan.driver.data.entity.ConfigV2Entity;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.data.entity.OpenedEntity;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;
import com.ellaria.gechuan.driver.data.entity.privateNumberEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRemoteSource implements ConfigSource {

    /**
     * The three API clients are set once in the constructor and shared by every request method.
     */
    private final CommonApi mCommonApi;

    private final ConfigApi mConfigApi;

    private final DriverV2Api driverV2Api;

    /**
     * Package-private, so instances come from injection or from code in this package.
     */
    @Inject
    ConfigRemoteSource(CommonApi commonApi, ConfigApi configApi, DriverV2Api driverV2Api) {
        mCommonApi = commonApi;
        mConfigApi = configApi;
        this.driverV2Api = driverV2Api;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mCommonApi.getGovern();
    }

    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        return mCommonApi.reqCity();
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return mCommonApi.removePayCache(orderId);
    }

    @Override
    public Observable<String> payCallback(String payCode) {
        return mCommonApi.payCallback(payCode);
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String mobile, String orderId) {
        return mCommonApi.getPrivateNumber(mobile, orderId);
    }

    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean headToken) {
        return mConfigApi.getV2Config(new JSONObject());
    }

    @Override
    public Observable<String> getPrivacy() {
        JSONObject jo=new JSONObject();
        // The privacy request body carries identity set to 2 as its only field.
        jo.put("identity",2);
        return mConfigApi.getPrivacy(jo);
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        return driverV2Api.getOpenedCity(new JSONObject());
    }

    /**
     * Cached flags, config sections and text pages are served by the local source; from here
     * isHttps and isPrivacyNumber answer false and each section, remind, face and text getter
     * answers null.
     */
    @Override
    public boolean isHttps() {
        return false;
    }

    @Override
    public boolean isPrivacyNumber() {
        return false;
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonBean() {
        return null;
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return null;
    }

    @Override
    public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
        return null;
    }

    @Override
    public ConfigValueEntity.HomeBean getHomeConfig() {
        return null;
    }

    @Override
    public ConfigValueEntity.SidebarBean getSideBarConfig() {
        return null;
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        return null;
    }

    @Override
    public ConfigValueEntity.FaceBean cloudFace() {
        return null;
    }

    @Override
    public String getServiceTel() {
        return null;
    }

    @Override
    public String getAbout() {
        return null;
    }

    @Override
    public String getPriceRules() {
        return null;
    }

    @Override
    public String getRuleExplain() {
        return null;
    }

    @Override
    public String getAgrees() {
        return null;
    }
}
