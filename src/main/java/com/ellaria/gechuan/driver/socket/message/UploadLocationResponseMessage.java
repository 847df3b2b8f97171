/*
 * Reply to a location upload. It has no constructor of its own, so its type stays null unless
 * parsed. totalFare is a Double that can be null, so check it before unboxing.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;

/**
 * 上传位置反馈：有进行中订单时带回其实时总价
 */
public class UploadLocationResponseMessage extends Message {

    private String orderUuid;
    /** 实时总价（元） */
    private Double totalFare;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
