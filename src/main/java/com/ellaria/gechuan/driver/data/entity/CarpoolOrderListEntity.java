/*
 * Summary row for one main order in a driver's carpool list: route and stations, departure time,
 * order counts split into passengers and parcels, total and unpaid fares, join and close flags,
 * and the passenger entries as CarpoolHomeOrderEntity.ListPas items. All fields are private, and
 * numbers are primitives, so missing values read 0, except orderDemand, which starts at 1.
 * Accessors store and return values unchanged, and toString joins every field into one line.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.List;

public class CarpoolOrderListEntity {


    /**
     * 主订单ID
     */
    private String mainOrderUuid;
    /**
     * 乘车时间
     */
    private long deparTime;

    /**
     * 出发地
     */
    private String originAddress;
    /**
     * 目的地
     */
    private String destAddress;
    /**
     * 出发站点
     */
    private String originSite;
    /**
     * 目的站点
     */
    private String destSite;

    /** 是否拼接 0-不拼接，1-拼接 **/
    private int typeJoin;


    /** 订单数量 **/
    private int orderSum;

    /**
     * 乘客订单数量
     */
    private int orderPasSum;

    /**
     * 包裹订单数量
     */
    private int orderParcelSum;



    /** 拼车订单类型：1-拼车 2-整车-单独备注 **/
    private int orderDemand = 1;

    /** 总金额 **/
    private double orderTotalFare;

    /** 未付金额 **/
    private double unpaidTotalFare;

    /** 拼接状态 **/
    private int joinStatus;
    /**
     * 关闭状态：1 - 已关闭，0 - 未关闭
     */
    private int closeStatus;

    /** 拼车订单 **/
    private List<CarpoolHomeOrderEntity.ListPas> orderInfoList;


    /**
     * Money held in a binary double: 0.1 + 0.2 gives 0.30000000000000004, so round or format the
     * value before display or comparison.
     */
    public double getOrderTotalFare() {
        return orderTotalFare;
    }

    public void setOrderTotalFare(double orderTotalFare) {
        this.orderTotalFare = orderTotalFare;
    }

    /**
     * Nothing here keeps unpaidTotalFare at or below orderTotalFare; the two are set
     * independently.
     */
    public double getUnpaidTotalFare() {
        return unpaidTotalFare;
    }

    public void setUnpaidTotalFare(double unpaidTotalFare) {
        this.unpaidTotalFare = unpaidTotalFare;
    }

    /**
     * orderSum is stored, not computed: it is not tied to orderPasSum + orderParcelSum or to
     * orderInfoList.size(), so counts of 2 + 1 with a stored orderSum of 4 are kept as is.
     */
    public int getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public int getOrderPasSum() {
        return orderPasSum;
    }

    public void setOrderPasSum(int orderPasSum) {
        this.orderPasSum = orderPasSum;
    }

    public int getOrderParcelSum() {
        return orderParcelSum;
    }

    public void setOrderParcelSum(int orderParcelSum) {
        this.orderParcelSum = orderParcelSum;
    }

    public String getOriginSite() {
        return originSite;
    }

    public void setOriginSite(String originSite) {
        this.originSite = originSite;
    }

    public String getDestSite() {
        return destSite;
    }

    public void setDestSite(String destSite) {
        this.destSite = destSite;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    /**
     * Primitive long, so an unset departure reads 0 rather than null.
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

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    /**
     * Returns the stored list itself, which is null until set, so callers iterating it need a null
     * check.
     */
    public List<CarpoolHomeOrderEntity.ListPas> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<CarpoolHomeOrderEntity.ListPas> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * Per the field comment, 1 means closed and 0 open; an unset value reads 0, that is, open.
     */
    public int getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }


    public int getOrderDemand() {
        return orderDemand;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as null and prints orderInfoList through its
        // own toString, so the list's output depends on ListPas.toString.
        return "CarpoolOrderListEntity{" +
                "mainOrderUuid='" + mainOrderUuid + '\'' +
                ", deparTime=" + deparTime +
                ", originAddress='" + originAddress + '\'' +
                ", destAddress='" + destAddress + '\'' +
                ", originSite='" + originSite + '\'' +
                ", destSite='" + destSite + '\'' +
                ", typeJoin=" + typeJoin +
                ", orderSum=" + orderSum +
                ", orderPasSum=" + orderPasSum +
                ", orderParcelSum=" + orderParcelSum +
                ", orderDemand=" + orderDemand +
                ", joinStatus=" + joinStatus +
                ", closeStatus=" + closeStatus +
                ", orderTotalFare=" + orderTotalFare +
                ", unpaidTotalFare=" + unpaidTotalFare +
                ", orderInfoList=" + orderInfoList +
                '}';
    }
}
