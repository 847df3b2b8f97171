/*
 * Holds one int count of orders the driver can grab; it reads 0 until set.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 可抢订单数
 */
public class CanGrapOrdersEntity {

    /** 可抢订单数 */
    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
