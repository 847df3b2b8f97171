/*
 * Groups order statistics with two order lists for one screen: totals and unpaid totals, alongside
 * a list of order summaries and a list of carpool orders. It has no factory and no logic, so
 * callers fill it through the setters.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.ellaria.gechuan.driver.data.entity.CarpoolOrderListEntity;
import com.ellaria.gechuan.driver.data.entity.OrderSummaryEntity;

import java.util.List;

public class OrderDataVO {

    /**
     * These boxed totals stay null until set, so readers must handle null rather than assume 0.
     */
    private Integer orderSum;
    private Double orderFareSum;
    private Integer unpaidOrderSum;
    private Double unpaidOrderFareSum;

    //拼车订单
    private List<CarpoolOrderListEntity> joinPageList;

    private List<OrderSummaryEntity> pageList;

    public Integer getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(Integer orderSum) {
        this.orderSum = orderSum;
    }

    public Double getOrderFareSum() {
        return orderFareSum;
    }

    public void setOrderFareSum(Double orderFareSum) {
        this.orderFareSum = orderFareSum;
    }

    public Integer getUnpaidOrderSum() {
        return unpaidOrderSum;
    }

    public void setUnpaidOrderSum(Integer unpaidOrderSum) {
        this.unpaidOrderSum = unpaidOrderSum;
    }

    public Double getUnpaidOrderFareSum() {
        return unpaidOrderFareSum;
    }

    public void setUnpaidOrderFareSum(Double unpaidOrderFareSum) {
        this.unpaidOrderFareSum = unpaidOrderFareSum;
    }

    public List<OrderSummaryEntity> getPageList() {
        return pageList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * object; the carpool list setter works the same way.
     */
    public void setPageList(List<OrderSummaryEntity> pageList) {
        this.pageList = pageList;
    }

    public List<CarpoolOrderListEntity> getJoinPageList() {
        return joinPageList;
    }

    public void setJoinPageList(List<CarpoolOrderListEntity> joinPageList) {
        this.joinPageList = joinPageList;
    }
}
