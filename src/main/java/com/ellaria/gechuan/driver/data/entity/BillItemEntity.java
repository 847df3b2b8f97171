/*
 * One bill line whose amount is held as a double (money) and as text (signedMoney).
 */
package com.ellaria.gechuan.driver.data.entity;

public class BillItemEntity {
    public String remark;
    public double money;
    public String signedMoney;
    public long createOn;
    public int type;
}
