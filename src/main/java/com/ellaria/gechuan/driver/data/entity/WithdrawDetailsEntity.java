/*
 * Public-field withdrawal record. cash and status are boxed and may be null, while
 * withdrawalStatus and collectType default to 0; handlingOn is a Date, but createOn and updateOn
 * are longs.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.Date;

public class WithdrawDetailsEntity {

    public String uuid;
    public long createOn;
    public String handlingBy;
    public Double cash;
    public String collectAccount;
    public int collectType;
    public String collectName;
    public String payAccount;
    public String payName;
    public String reason;
    public String payType;
    public String updateBy;
    public String serialNum;
    public String poundage;
    public Integer status;
    public Date handlingOn;
    public long updateOn;
    public int withdrawalStatus;
}
