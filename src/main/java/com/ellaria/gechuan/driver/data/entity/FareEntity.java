/*
 * Serializable fare summary of one carpool sub-order: a total, the sub-order status and a list of
 * line items. Java serialization of it also walks the list and its ItemFareEntity items. Those
 * items are Serializable, and the list is whatever instance the setter received.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼车子订单的费用
 */
public class FareEntity implements Serializable {

    /** 总费用（元） */
    private double totalFare;
    /** 子订单状态 */
    private int joinStatus;
    /** 费用明细 */
    private List<ItemFareEntity> fareItemList;

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public List<ItemFareEntity> getFareItemList() {
        return fareItemList;
    }

    public void setFareItemList(List<ItemFareEntity> fareItemList) {
        this.fareItemList = fareItemList;
    }
}
