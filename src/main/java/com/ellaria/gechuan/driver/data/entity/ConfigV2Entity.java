/*
 * Versioned configuration bundle: an int version, a general configValue, and separate raw strings
 * for common, cloud-service, passenger, driver, H5 link and risk-control settings. Each block is
 * kept as unparsed text, so whoever reads it must decode the format itself; accessors pass values
 * in and out unchanged.
 */
package com.ellaria.gechuan.driver.data.entity;

public class ConfigV2Entity {
    /**
     * Primitive int, so an unset version reads 0 and cannot be told apart from an explicit version
     * 0.
     */
    private int version;
    /**
     * General value stored beside the named blocks; nothing here links it to them or to version.
     */
    private String configValue;

    // 公共配置
    private String commonConfig;

    // 阿里云配置
    private String aliyunConfig;

    // 乘客端配置
    private String passengerConfig;

    // 司机端配置
    private String driverConfig;

    // H5配置
    private String h5UrlConfig;

    // 风控配置
    private String riskControlConfig;

    public String getPassengerConfig() {
        return passengerConfig;
    }

    public void setPassengerConfig(String passengerConfig) {
        this.passengerConfig = passengerConfig;
    }

    public String getDriverConfig() {
        return driverConfig;
    }

    public void setDriverConfig(String driverConfig) {
        this.driverConfig = driverConfig;
    }

    public String getRiskControlConfig() {
        return riskControlConfig;
    }

    public void setRiskControlConfig(String riskControlConfig) {
        this.riskControlConfig = riskControlConfig;
    }

    public String getCommonConfig() {
        return commonConfig;
    }

    public void setCommonConfig(String commonConfig) {
        this.commonConfig = commonConfig;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getH5UrlConfig() {
        return h5UrlConfig;
    }

    public void setH5UrlConfig(String h5UrlConfig) {
        this.h5UrlConfig = h5UrlConfig;
    }

    public String getAliyunConfig() {
        return aliyunConfig;
    }

    public void setAliyunConfig(String aliyunConfig) {
        this.aliyunConfig = aliyunConfig;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
