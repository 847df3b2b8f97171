/*
 * Reply that carries an order uuid and that order's mileage in kilometres. It has no constructor
 * of its own, so its type stays null unless it is set or filled in by parsing.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;

/**
 * 订单最近一次上传的里程信息反馈
 */
public class GetLocationOrderResponseMessage extends Message {

    private String orderUuid;
    /** 里程（公里） */
    private Double mileage;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }
}
