/*
 * Puts a remote and a local config source behind ConfigSource. Network lookups go to
 * ConfigRemoteSource: governance, city lists, privacy numbers, payment cache and privacy text. The
 * H5 link strings, config beans and flags are read synchronously from ConfigLocalSource.
 * getV2Config ties the two together: asked for remote data, it fetches the combined config. As
 * each result passes through, it parses the driver, common and H5 link sections and writes them
 * into the same local source the synchronous getters read.
 */
package com.ellaria.gechuan.driver.data.config;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.config.local.ConfigLocalSource;
import com.ellaria.gechuan.driver.data.config.remote.ConfigRemoteSource;
import com.ellaria.gechuan.driver.data.entity.CommonValueEntity;
import com.ellaria.gechuan.driver.data.entity.ConfigEntity;
import com.ellaria.gechuan.driver.data.entity.ConfigV2Entity;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.data.entity.OpenedEntity;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;
import com.ellaria.gechuan.driver.data.entity.privateNumberEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRepository implements ConfigSource {

    /**
     * Both sources are final and injected together; this class keeps no other state.
     */
    private final ConfigLocalSource mConfigLocalSource;
    private final ConfigRemoteSource mConfigRemoteSource;

    @Inject
    public ConfigRepository(ConfigLocalSource mConfigLocalSource, ConfigRemoteSource mConfigRemoteSource) {
        this.mConfigLocalSource = mConfigLocalSource;
        this.mConfigRemoteSource = mConfigRemoteSource;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mConfigRemoteSource.getGovern();
    }

    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        return mConfigRemoteSource.getCityList();
    }

    /**
     * Synchronous read of the about link, which getV2Config(true) writes through saveAbout.
     */
    @Override
    public String getAbout() {
        return mConfigLocalSource.getAbout();
    }

    @Override
    public String getPriceRules() {
        return mConfigLocalSource.getPriceRules();
    }

    @Override
    public String getRuleExplain() {
        return mConfigLocalSource.getRuleExplain();
    }

    @Override
    public String getAgrees() {
        return mConfigLocalSource.getAgrees();
    }

    @Override
    public Observable<String> removePayCache(String OrderUuid) {
        return mConfigRemoteSource.removePayCache(OrderUuid);
    }

    @Override
    public Observable<String> payCallback(String OrderUuid) {
        return mConfigRemoteSource.payCallback(OrderUuid);
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String OrderNumber, String PassengerPhone) {
        return mConfigRemoteSource.getPrivateNumber(OrderNumber, PassengerPhone);
    }

    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean onRemote) {
        // true fetches from the remote source and refreshes the local store; false returns the
        // local source's config without touching the remote source.
        if (onRemote) {
            // doOnNext runs the parsing and saving for each emitted entity before it reaches the
            // subscriber, and only once the returned Observable is subscribed; an exception thrown
            // while parsing or saving is delivered as onError instead of the entity.
            return mConfigRemoteSource.getV2Config(onRemote).doOnNext(configV2Entity -> {
                // driverConfig and commonConfig arrive as JSON strings inside the entity and are
                // parsed with fastjson into typed beans before being stored.
                ConfigValueEntity value = JSON.parseObject(configV2Entity.getDriverConfig(), ConfigValueEntity.class);
                CommonValueEntity commonValue = JSON.parseObject(configV2Entity.getCommonConfig(), CommonValueEntity.class);
                mConfigLocalSource.setConfigValue(value);
                mConfigLocalSource.setCommonValue(commonValue);
                // The H5 link section is a JSON array of key/value entries; for example an entry
                // with key priceRules and a link value is stored through savePriceRules.
                List<ConfigEntity> urlValues = JSON.parseArray(configV2Entity.getH5UrlConfig(), ConfigEntity.class);
                for (ConfigEntity configEntity : urlValues) {
                    String key = configEntity.key;
                    // Keys other than the four listed are ignored, and a repeated key is saved
                    // once per entry in array order.
                    switch (key) {
                        case "about":
                            //关于
                            mConfigLocalSource.saveAbout(configEntity.value);
                            break;
                        case "priceRules":
                            //计价规则
                            mConfigLocalSource.savePriceRules(configEntity.value);
                            break;
                        case "ruleExplain":
                            //规则说明
                            mConfigLocalSource.saveRuleExplain(configEntity.value);
                            break;
                        case "userAgreement":
                            //协议
                            mConfigLocalSource.saveAgrees(configEntity.value);
                            break;
                    }
                }
            });
        } else {
            // The local branch passes onRemote, here always false, through to ConfigLocalSource.
            return mConfigLocalSource.getV2Config(onRemote);
        }
    }

    /**
     * This getter, the other bean getters and the flags below read only the local source and never
     * contact the remote one.
     */
    @Override
    public ConfigValueEntity.CommonBean getCommonBean() {
        return mConfigLocalSource.getCommonBean();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mConfigLocalSource.getLoginConfig();
    }

    @Override
    public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
        return mConfigLocalSource.getDriverPayConfig();
    }

    @Override
    public ConfigValueEntity.HomeBean getHomeConfig() {
        return mConfigLocalSource.getHomeConfig();
    }

    @Override
    public ConfigValueEntity.SidebarBean getSideBarConfig() {
        return mConfigLocalSource.getSideBarConfig();
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        return mConfigLocalSource.cloudOrderRemind();
    }

    @Override
    public ConfigValueEntity.FaceBean cloudFace() {
        return mConfigLocalSource.cloudFace();
    }

    @Override
    public Observable<String> getPrivacy() {
        return mConfigRemoteSource.getPrivacy();
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        return mConfigRemoteSource.getOpenedCity();
    }

    @Override
    public boolean isHttps() {
        return mConfigLocalSource.isHttps();
    }

    @Override
    public boolean isPrivacyNumber() {
        return mConfigLocalSource.isPrivacyNumber();
    }

    @Override
    public String getServiceTel() {
        return mConfigLocalSource.getServiceTel();
    }
}
