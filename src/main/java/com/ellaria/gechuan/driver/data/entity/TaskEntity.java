/*
 * Mutable holder for one sub-order in a carpool task list. Each private field has a getter and
 * setter that store and return the value unchanged, with no validation or conversion. Strings
 * start as null and numbers as 0 until set, so an unset departure time, coordinate or fare cannot
 * be told apart from a real zero. The link to the parent order is only the mainOrderUuid string,
 * and nothing here checks that it is present.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 拼车任务列表中的一个子订单
 */
public class TaskEntity {

    /** 子订单uuid */
    private String orderUuid;
    /** 主订单uuid */
    private String mainOrderUuid;
    /** 子订单状态（见 CarpoolStatus） */
    private int joinStatus;
    /** 关闭状态：0 正常，1 关闭 */
    private int closeStatus;
    /** 出发时间（毫秒） */
    private long deparTime;
    /** 出发地 */
    private String originAddress;
    /** 出发地纬度 */
    private double originLat;
    /** 出发地经度 */
    private double originLng;
    /** 目的地 */
    private String destAddress;
    /** 目的地纬度 */
    private double destLat;
    /** 目的地经度 */
    private double destLng;
    /** 乘客手机号 */
    private String passengerMobile;
    /** 乘客数 */
    private int passengerNum;
    /** 订单费用（元） */
    private double orderFare;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    /**
     * Stores any int as given; nothing here limits it to known status values, so any check belongs
     * to the caller.
     */
    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    /**
     * Only 0 and 1 are described for this field, but the setter accepts any int.
     */
    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    /**
     * Returns the raw stored value with no unit conversion. Being a long, it holds millisecond
     * counts beyond int's range of about 24.8 days.
     */
    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    /**
     * Latitude and longitude are kept as separate doubles; the getters and setters never pair or
     * check them, so a half-set point reads as 0 on the other axis.
     */
    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public int getPassengerNum() {
        return passengerNum;
    }

    /**
     * No lower or upper bound is enforced, so 0 or a negative count is stored as is.
     */
    public void setPassengerNum(int passengerNum) {
        this.passengerNum = passengerNum;
    }

    /**
     * The fare is a double, so sums such as 0.1 + 0.2 are not exactly 0.3; round before comparing
     * or showing totals.
     */
    public double getOrderFare() {
        return orderFare;
    }

    public void setOrderFare(double orderFare) {
        this.orderFare = orderFare;
    }
}
