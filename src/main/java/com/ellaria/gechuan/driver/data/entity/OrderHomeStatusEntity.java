/*
 * Holds an order identifier with its status and trip type, both of which can be null.
 */
package com.ellaria.gechuan.driver.data.entity;

public class OrderHomeStatusEntity {

    public String orderUuid; // 订单UUID
    public Integer status; // 订单状态
    public Integer typeTrip; // 行程类型
}
