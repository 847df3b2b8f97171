/*
 * Holds one line assignment record: route and site identifiers, vehicle and seat count, driver,
 * assignment state, departure window and ordering data. Every field is private and has a plain
 * getter and setter with no validation, so any value, including a null string or a negative int,
 * is stored as given.
 */
package com.ellaria.gechuan.driver.data.entity;

public class LineListEntity {

    private String uuid;
    private String agentUuid;
    private String companyUuid;
    private String wayUuid;
    private String originSiteUuid;
    private String destSiteUuid;
    private String plateNum;
    private String carModelUuid;
    /**
     * Seat capacity as a primitive int; it reads 0 if never set.
     */
    private int seats;
    private String driUuid;
    private String driName;
    /**
     * A raw int code; this class defines no named values for it.
     */
    private int assignStatus;
    /**
     * Both departure bounds are plain strings, so no time format is enforced here. Ordering or
     * comparing them needs parsing by the caller.
     */
    private String firstDeparTime;
    private String endDeparTime;
    /**
     * resNum is a plain int that reads 0 when unset.
     */
    private int resNum;
    /**
     * An int rather than a boolean, so callers compare it against a code instead of testing it
     * directly.
     */
    private int isEmpty;
    private String joinOn;
    private String joinOff;
    /**
     * Reads 0 when unset, so records never given a value compare equal to each other if this field
     * is used for ordering.
     */
    private int sort;
    private String appid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getWayUuid() {
        return wayUuid;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }

    public String getOriginSiteUuid() {
        return originSiteUuid;
    }

    public void setOriginSiteUuid(String originSiteUuid) {
        this.originSiteUuid = originSiteUuid;
    }

    public String getDestSiteUuid() {
        return destSiteUuid;
    }

    public void setDestSiteUuid(String destSiteUuid) {
        this.destSiteUuid = destSiteUuid;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getCarModelUuid() {
        return carModelUuid;
    }

    public void setCarModelUuid(String carModelUuid) {
        this.carModelUuid = carModelUuid;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getDriUuid() {
        return driUuid;
    }

    public void setDriUuid(String driUuid) {
        this.driUuid = driUuid;
    }

    public String getDriName() {
        return driName;
    }

    public void setDriName(String driName) {
        this.driName = driName;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(int assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getFirstDeparTime() {
        return firstDeparTime;
    }

    public void setFirstDeparTime(String firstDeparTime) {
        this.firstDeparTime = firstDeparTime;
    }

    public String getEndDeparTime() {
        return endDeparTime;
    }

    public void setEndDeparTime(String endDeparTime) {
        this.endDeparTime = endDeparTime;
    }

    public int getResNum() {
        return resNum;
    }

    public void setResNum(int resNum) {
        this.resNum = resNum;
    }

    /**
     * Returns the raw int; there is no boolean view of this field.
     */
    public int getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(int isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getJoinOn() {
        return joinOn;
    }

    public void setJoinOn(String joinOn) {
        this.joinOn = joinOn;
    }

    public String getJoinOff() {
        return joinOff;
    }

    public void setJoinOff(String joinOff) {
        this.joinOff = joinOff;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
