/*
 * Links a parcel sub-order uuid to its receipt code and receiver name. The code is a String, so
 * leading zeros survive. Before verification the code is empty, and if never set it is null: two
 * distinct cases.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 小件收件码
 */
public class ReceiptCodeEntity {

    /** 子订单uuid */
    private String orderUuid;
    /** 收件码（未验证时为空） */
    private String receiptCode;
    /** 收件人 */
    private String receiverName;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
