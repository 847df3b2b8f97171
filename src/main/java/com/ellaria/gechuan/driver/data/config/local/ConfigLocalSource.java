/*
 * Stores driver-app configuration in the SP key-value store and reads it back. The save and set
 * methods write four text values under fixed keys, each section of a ConfigValueEntity as an
 * object under its own key, and two flags from a CommonValueEntity; the ConfigSource getters read
 * those same keys, so the text getters return "" and the flag getters false until the matching
 * writer has run. cloudOrderRemind and cloudFace pick a per-service-type entry by asking AppConfig
 * which service type is active, testing taxi, express, special and carpool in that order. The
 * Observable-returning members of ConfigSource have no local data here and return null.
 */
package com.ellaria.gechuan.driver.data.config.local;

import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.data.config.ConfigSource;
import com.ellaria.gechuan.driver.data.entity.CommonValueEntity;
import com.ellaria.gechuan.driver.data.entity.ConfigV2Entity;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.data.entity.OpenedEntity;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;
import com.ellaria.gechuan.driver.data.entity.privateNumberEntity;
import com.ellaria.gechuan.utils.SP;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigLocalSource implements ConfigSource {
    /**
     * Single backing store for every read and write in this class; each getter depends on a writer
     * having used exactly the same key.
     */
    private SP mSP;

    @Inject
    public ConfigLocalSource(SP SP) {
        mSP = SP;
    }

    /**
     * Each saveX/getX pair shares one of these constants, so changing a key's text means values
     * stored under the old text are no longer read.
     */
    private static final String ABOUT = "about";
    private static final String PRICE_RULES = "priceRules";
    private static final String RULE_EXPLAIN = "ruleExplain";
    private static final String AGREES = "agrees";

    public void saveAbout(String about) {
        mSP.putString(ABOUT, about);
    }

    public void savePriceRules(String rules) {
        mSP.putString(PRICE_RULES, rules);
    }

    public void saveRuleExplain(String explain) {
        mSP.putString(RULE_EXPLAIN, explain);
    }

    public void saveAgrees(String agree) {
        mSP.putString(AGREES, agree);
    }

    @Override
    public String getAbout() {
        return mSP.getString(ABOUT, "");
    }

    @Override
    public String getPriceRules() {
        return mSP.getString(PRICE_RULES, "");
    }

    @Override
    public String getRuleExplain() {
        return mSP.getString(RULE_EXPLAIN, "");
    }

    @Override
    public String getAgrees() {
        return mSP.getString(AGREES, "");
    }

    /**
     * Splits the entity into six sections and stores each under its own key so the getters below
     * can load one section without the rest. The entity must be non-null; a null section is handed
     * to putObject unchanged.
     */
    public void setConfigValue(ConfigValueEntity entity) {
        ConfigValueEntity.CommonBean commonBean = entity.getCommon();

        ConfigValueEntity.LoginBean loginBean = entity.getLogin();

        ConfigValueEntity.DriverPayBean driverPayBean = entity.getDriverPay();

        ConfigValueEntity.HomeBean homeBean = entity.getHome();

        ConfigValueEntity.SidebarBean sidebarBean = entity.getSidebar();

        ConfigValueEntity.OrderBean orderBean = entity.getOrder();

        mSP.putObject("commonConfig", commonBean);
        mSP.putObject("loginConfig", loginBean);
        mSP.putObject("driverPayConfig", driverPayBean);
        mSP.putObject("homeConfig", homeBean);
        mSP.putObject("sideConfig", sidebarBean);
        // The order section has no plain getter; in this class it is read only by
        // cloudOrderRemind.
        mSP.putObject("orderConfig", orderBean);
    }

    /**
     * Only these two flags are kept from the entity; isHttps and isPrivacyNumber read them back
     * with false as the default when never set.
     */
    public void setCommonValue(CommonValueEntity entity) {
        mSP.putBoolean("isHttps", entity.isHttps());
        mSP.putBoolean("isPrivacyNumber", entity.isPrivacyNumber());
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonBean() {
        return mSP.getObject("commonConfig", ConfigValueEntity.CommonBean.class);
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mSP.getObject("loginConfig", ConfigValueEntity.LoginBean.class);
    }

    @Override
    public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
        return mSP.getObject("driverPayConfig", ConfigValueEntity.DriverPayBean.class);
    }

    @Override
    public ConfigValueEntity.HomeBean getHomeConfig() {
        return mSP.getObject("homeConfig", ConfigValueEntity.HomeBean.class);
    }

    @Override
    public ConfigValueEntity.SidebarBean getSideBarConfig() {
        return mSP.getObject("sideConfig", ConfigValueEntity.SidebarBean.class);
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        // Loads the order section saved by setConfigValue; when none is found the method returns
        // null without consulting AppConfig.
        ConfigValueEntity.OrderBean orderBean = mSP.getObject("orderConfig", ConfigValueEntity.OrderBean.class);
        if (orderBean != null) {
            // The first matching service type wins, and carpool maps to the join entry; if no type
            // matches, control falls through to null. The stored order section must carry a
            // remind-type object, since it is used without a null check.
            if (AppConfig.isTaxi()) {
                return orderBean.getRemindType().getTaxi();
            } else if (AppConfig.isExpress()) {
                return orderBean.getRemindType().getExpress();
            } else if (AppConfig.isSpecial()) {
                return orderBean.getRemindType().getSpecial();
            } else if (AppConfig.isCarpool()) {
                return orderBean.getRemindType().getJoin();
            }
        }

        return null;
    }

    @Override
    public ConfigValueEntity.FaceBean cloudFace() {
        // Goes through getCommonBean, so face settings come from the commonConfig section; a
        // missing section and a missing faceRecognition entry both end in null.
        ConfigValueEntity.CommonBean commonBean = getCommonBean();
        if (commonBean == null) {
            return null;
        }
        ConfigValueEntity.FaceRecognitionBean faceRecognitionBean = commonBean.getFaceRecognition();
        if (faceRecognitionBean != null) {
            // Uses the same taxi, express, special, carpool order as cloudOrderRemind, with
            // carpool again mapped to the join entry.
            if (AppConfig.isTaxi()) {
                return faceRecognitionBean.getTaxi();
            } else if (AppConfig.isExpress()) {
                return faceRecognitionBean.getExpress();
            } else if (AppConfig.isSpecial()) {
                return faceRecognitionBean.getSpecial();
            } else if (AppConfig.isCarpool()) {
                return faceRecognitionBean.getJoin();
            }
        }

        return null;
    }

    @Override
    public boolean isHttps() {
        return mSP.getBoolean("isHttps", false);
    }

    @Override
    public boolean isPrivacyNumber() {
        return mSP.getBoolean("isPrivacyNumber", false);
    }

    @Override
    public String getServiceTel() {
        // No method in this class writes serviceTel, so this returns "" unless a value was stored
        // under that key by other code.
        return mSP.getString("serviceTel", "");
    }

    /**
     * This and the following Observable members return null instead of an Observable, so a caller
     * cannot subscribe to them on this source.
     */
    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        return null;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return null;
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        return null;
    }

    @Override
    public Observable<String> getPrivacy() {
        return null;
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String mobile, String orderId) {
        return null;
    }

    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean headToken) {
        return null;
    }

    @Override
    public Observable<String> payCallback(String payType) {
        return null;
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return null;
    }
}
