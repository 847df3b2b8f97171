/*
 * Request the client sends to ask for the mileage most recently uploaded for one order. The
 * constructor fixes the type to GET_LOCATION_ORDER and stores only the order uuid.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;

/**
 * 获取订单最近一次上传的里程信息
 */
public class GetLocationOrderMessage extends Message {

    private String orderUuid;

    public GetLocationOrderMessage(String orderUuid) {
        super(MessageType.GET_LOCATION_ORDER);
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
