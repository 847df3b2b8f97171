/*
 * Carries a driver's profile, vehicle, session, position and account figures as public mutable
 * fields, with no accessors or logic.
 */
package com.ellaria.gechuan.driver.data.entity;

public class DriverEntity {

    public String uuid;
    public String plateNum;
    public int carModelType;

    public String carModelName;
    public String carColor;

    public String name;
    public String shortName;
    public String face;
    public Integer sex;
    public Double score;
    public String phone;
    public String brandName;
    public String serviceTel;
    public Integer orderCount;

    public Integer status;//0待审核，1认证通过，2认证失败，3已停用

    public String token;

    public String currentAngle;//当前角度

    public Double lng;
    public Double lat;

    public int businessType;

    public String bankAccount;
    public String bankAccountName;
    public String responsibleMobile;
    /**
     * The money fields are primitive doubles, so they read 0.0 when absent and carry binary
     * rounding error. The boxed fields above, such as score or sex, can be null instead.
     */
    public double balance;
    public double totalBlance;
    public double withdrawalCash;
    public double poundageMoney;

    public double percent;
    public String poundageTitle;// 支付信息
    public int poundageType; //0不显示；1显示扫码页面；2显示扫码和转账页面

    public String mobile; //登录手机号

    public Integer isFirst; //是否首次登录  0:false（否），1:true（是）
    public Integer canWishdraw; //本月是否允许提现 0:false（否），1:true（是）


}
