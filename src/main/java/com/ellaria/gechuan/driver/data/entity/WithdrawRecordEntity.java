/*
 * Public-field summary of a withdrawal: time, uuid, statuses and cash amount.
 */
package com.ellaria.gechuan.driver.data.entity;

public class WithdrawRecordEntity{

    public long createOn;
    public String uuid;
    public int status;
    public double cash;
    public int withdrawalStatus;
}
