/*
 * Plain data for one carpool line station: identity, city, centre point, covered areas, status
 * codes and audit fields, with getters and setters only. Most numeric fields are primitives that
 * read 0 when unset. matchCurPoint is a boxed Integer, so it alone can be null, a case separate
 * from 0. No field is parsed or checked here.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 拼车线路城市（站点）
 */
public class LineCityEntity {

    /** 站点uuid */
    private String uuid;
    /** 站点名称 */
    private String name;
    /** 城市名称 */
    private String cityName;
    /** 城市编码 */
    private String cityNo;
    /** 中心点纬度 */
    private double centerLat;
    /** 中心点经度 */
    private double centerLng;
    /** 包含区域 */
    private String includeAreas;
    /** 当前位置是否在站点内：1 是 */
    private Integer matchCurPoint;
    /** 状态 */
    private int state;
    /** 启用状态 */
    private int status;
    /** 类型 */
    private int type;
    /** 代理商uuid */
    private String agentUuid;
    /** 公司uuid */
    private String companyUuid;
    /** 应用标识 */
    private String appid;
    /** 创建人 */
    private String createBy;
    /** 创建时间 */
    private String createOn;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The city code is a string, so leading zeros in a code are kept as sent.
     */
    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    /**
     * Centre coordinates are primitive doubles. An unset centre sits at latitude 0, longitude 0
     * rather than being null.
     */
    public double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    /**
     * Covered areas come as one string; any list inside it is not split here.
     */
    public String getIncludeAreas() {
        return includeAreas;
    }

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    /**
     * Returns the boxed value. Unboxing a null, as in getMatchCurPoint() == 1, throws
     * NullPointerException. Only the value 1 means the current position is inside the station.
     */
    public Integer getMatchCurPoint() {
        return matchCurPoint;
    }

    public void setMatchCurPoint(Integer matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }

    /**
     * state and status are two separate ints; each setter changes only its own field.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAgentUuid() {
        return agentUuid;
    }

    public void setAgentUuid(String agentUuid) {
        this.agentUuid = agentUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * The creation time stays as text, so no date parsing or time zone handling happens here.
     */
    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }
}
