/*
 * Plain data for one order in the carpool pool, with getters and setters only and no logic. Its
 * type fields are bare int codes that callers compare directly. Primitive fields stay 0 and string
 * fields null until set.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 拼车订单池中的一单
 */
public class CarpoolPoolEntity {

    /** 订单uuid */
    private String orderUuid;
    /** 出发地 */
    private String originAddress;
    /** 目的地 */
    private String destAddress;
    /** 出发时间（毫秒） */
    private long deparTime;
    /** 拼车类型：1 拼车，2 包车，3 小件，4 二人快车 */
    private int typeJoin;
    /** 订单需求：1 普通，其它 机场 */
    private int orderDemand;
    /** 订单小类：3 拼车，5 小件 */
    private int typeModule;
    /** 成人数 */
    private int adultNum;
    /** 小件物品名称 */
    private String parcelInfoName;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    /**
     * Departure time in milliseconds needs a long, because current epoch values exceed the int
     * range.
     */
    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * The default of 0 matches none of the listed carpool types.
     */
    public int getTypeJoin() {
        return typeJoin;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    /**
     * Every value other than 1 counts as airport, so an unset 0 would fall on the airport side of
     * that rule.
     */
    public int getOrderDemand() {
        return orderDemand;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    /**
     * Parcel name as plain text; only the parcel case gives it meaning.
     */
    public String getParcelInfoName() {
        return parcelInfoName;
    }

    public void setParcelInfoName(String parcelInfoName) {
        this.parcelInfoName = parcelInfoName;
    }
}
