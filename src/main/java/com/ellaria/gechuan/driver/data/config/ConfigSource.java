/*
 * Declares the configuration operations the app uses, mixing Observable-returning calls with plain
 * synchronous getters. In ConfigRepository the Observable methods reach the remote source, except
 * getV2Config(false), which reads locally. The String link getters return values that
 * getV2Config(true) saves.
 */
package com.ellaria.gechuan.driver.data.config;

import com.ellaria.gechuan.driver.data.entity.ConfigV2Entity;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.data.entity.OpenedEntity;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;
import com.ellaria.gechuan.driver.data.entity.privateNumberEntity;

import java.util.List;

import rx.Observable;

public interface ConfigSource {


    /**
     * 获取配置
     *
     * @return GovernEntity  对象
     */
    Observable<GovernEntity> getGovern();


    /**
     * Asynchronous, unlike the link getters that follow.
     */
    Observable<List<QueueCityEntity>> getCityList();


    /**
     * These four return stored link strings at once without a remote call; getV2Config(true) saves
     * them from its H5 link entries under the keys about, priceRules, ruleExplain and
     * userAgreement.
     */
    String getAbout();

    String getPriceRules();

    String getRuleExplain();

    String getAgrees();

    /**
     * 打开无密码支付
     */
    Observable<String> removePayCache(String OrderUuid);

    /**
     * 打开无密码结果回调
     */
    Observable<String> payCallback(String OrderUuid);

    /**
     * 获取隐私号
     */
    Observable<privateNumberEntity> getPrivateNumber(String OrderUuid, String PassengerPhone);

    /**
     * 加载职车H5/App配置参数项
     */
    Observable<ConfigV2Entity> getV2Config(boolean onRemote);

    /**
     * Returns immediately from stored config rather than through an Observable.
     */
    ConfigValueEntity.CommonBean getCommonBean();

    /**
     * 获取登录配置
     */
    ConfigValueEntity.LoginBean getLoginConfig();

    /**
     * 获取司机支付配置
     */
    ConfigValueEntity.DriverPayBean getDriverPayConfig();

    /**
     * 获取首页配置
     */
    ConfigValueEntity.HomeBean getHomeConfig();

    /**
     * 获取侧边栏配置
     */
    ConfigValueEntity.SidebarBean getSideBarConfig();

    /**
     * 订单提醒
     */
    ConfigValueEntity.OrderRemind cloudOrderRemind();

    /**
     * 人脸
     */
    ConfigValueEntity.FaceBean cloudFace();

    /**
     * Fetched from the remote source as an Observable of String.
     */
    Observable<String> getPrivacy();

    /**
     * 获取开通城市列表
     */
    Observable<List<OpenedEntity>> getOpenedCity();


    /**
     * Synchronous flag read from the local source.
     */
    boolean isHttps();


    /**
     * Synchronous flag read from the local source, like isHttps.
     */
    boolean isPrivacyNumber();

    /**
     * Returns the stored service phone string synchronously.
     */
    String getServiceTel();

}
