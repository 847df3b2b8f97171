/*
 * Mutable holder tying an order uuid and its main order uuid to an int handle sequence, read and
 * written only through its getters and setters.
 */
package com.ellaria.gechuan.driver.data.entity;

public class SequenceEntity {

    /**
     * Defaults to 0 until setHandleSequence is called.
     */
    private int handleSequence;
    private String mainOrderUuid;
    private String orderUuid;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getHandleSequence() {
        return handleSequence;
    }

    public void setHandleSequence(int handleSequence) {
        this.handleSequence = handleSequence;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }
}
