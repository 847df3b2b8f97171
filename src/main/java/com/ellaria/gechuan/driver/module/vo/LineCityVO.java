/*
 * Holds one line or city record for display, filled from a LineCityEntity by copying matching
 * properties through fastjson, plus a highlight flag isLight that starts false. Plain accessors
 * expose each field, and getMatchCurPoint turns null into 0. equals and hashCode cover every
 * field, including isLight. Two records with the same data but a different highlight state are
 * therefore unequal, and any field added here must be added to both methods.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.LineCityEntity;

import java.io.Serializable;

public class LineCityVO implements Serializable {

    private String agentUuid;
    private String appid;
    /**
     * These primitive coordinates default to 0.0 when the JSON copy has no matching key, so an
     * absent center cannot be told from a real zero.
     */
    private double centerLat;
    private double centerLng;
    private String cityName;
    private String cityNo;
    private String companyUuid;
    private String createBy;
    private String createOn;
    private String includeAreas;
    /**
     * Boxed so it can be null; the getter reports null as 0, while equals and hashCode still see
     * the raw value.
     */
    private Integer matchCurPoint;
    private String name;
    /**
     * These primitive ints default to 0 when the source has no matching key.
     */
    private int state;
    private int status;
    private int type;
    private String uuid;
    /**
     * Public, and also exposed through isLight() and setLight(); it is false on every new
     * instance, including the one returned for a null entity.
     */
    public boolean isLight=false;

    /**
     * A null entity yields an empty instance rather than null. Otherwise the entity is written to
     * JSON and read back, so a value transfers only when its property name is identical.
     */
    public static LineCityVO createFrom(LineCityEntity entity) {
        if (entity == null) {
            return new LineCityVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), LineCityVO.class);

    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public String getAgentUuid() {
        return agentUuid;
    }

    public void setAgentUuid(String agentUuid) {
        this.agentUuid = agentUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getIncludeAreas() {
        return includeAreas;
    }

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    /**
     * Returns null as 0, so callers never unbox null; a stored null and a stored 0 look the same
     * here but are unequal in equals.
     */
    public Integer getMatchCurPoint() {
        return matchCurPoint == null ? 0 : matchCurPoint;
    }

    public void setMatchCurPoint(Integer matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LineCityVO that = (LineCityVO) o;

        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals consistent with the doubleToLongBits hash below.
        if (Double.compare(that.centerLat, centerLat) != 0) return false;
        if (Double.compare(that.centerLng, centerLng) != 0) return false;
        // Null-safe comparison: two nulls match, while a null and a non-null do not. The same
        // pattern repeats for each reference field.
        if (matchCurPoint != null ? !matchCurPoint.equals(that.matchCurPoint) : that.matchCurPoint != null)
            return false;
        if (state != that.state) return false;
        if (status != that.status) return false;
        if (type != that.type) return false;
        if (isLight != that.isLight) return false;
        if (agentUuid != null ? !agentUuid.equals(that.agentUuid) : that.agentUuid != null)
            return false;
        if (appid != null ? !appid.equals(that.appid) : that.appid != null) return false;
        if (cityName != null ? !cityName.equals(that.cityName) : that.cityName != null)
            return false;
        if (cityNo != null ? !cityNo.equals(that.cityNo) : that.cityNo != null) return false;
        if (companyUuid != null ? !companyUuid.equals(that.companyUuid) : that.companyUuid != null)
            return false;
        if (createBy != null ? !createBy.equals(that.createBy) : that.createBy != null)
            return false;
        if (createOn != null ? !createOn.equals(that.createOn) : that.createOn != null)
            return false;
        if (includeAreas != null ? !includeAreas.equals(that.includeAreas) : that.includeAreas != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Combines the fields with the multiply-by-31 scheme, using 0 for null references;
        // changing the field order changes every hash value.
        result = agentUuid != null ? agentUuid.hashCode() : 0;
        result = 31 * result + (appid != null ? appid.hashCode() : 0);
        // Folds the 64 bits of each double into an int by XOR-ing its high and low halves.
        temp = Double.doubleToLongBits(centerLat);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(centerLng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (cityNo != null ? cityNo.hashCode() : 0);
        result = 31 * result + (companyUuid != null ? companyUuid.hashCode() : 0);
        result = 31 * result + (createBy != null ? createBy.hashCode() : 0);
        result = 31 * result + (createOn != null ? createOn.hashCode() : 0);
        result = 31 * result + (includeAreas != null ? includeAreas.hashCode() : 0);
        // Uses the Integer's value as its hash; null contributes 0, the same as a stored 0.
        result = 31 * result + (matchCurPoint != null ? matchCurPoint : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + state;
        result = 31 * result + status;
        result = 31 * result + type;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        // isLight is part of the hash, so toggling it on an object already held in a HashSet, or
        // used as a HashMap key, leaves it in the wrong bucket.
        result = 31 * result + (isLight ? 1 : 0);
        return result;
    }
}
