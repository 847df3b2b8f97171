/*
 * Holds a passenger's profile and session fields, and derives a short phone suffix from the mobile
 * number.
 */
package com.ellaria.gechuan.driver.data.entity;

public class PassengerEntity {
    public Integer isFirst; //是否首次登录  0:false（否），1:true（是）
    public String face;
    public String mobile;
    public String uuid;
    public Double balance;
    public String nickname;
    public Integer orderCount;
    public Integer point;
    public String token;
    public Integer status;
    public Integer sex;
    public String abortRemark;

    /**
     * Returns the last four characters of mobile. It returns the whole value when that has four or
     * fewer characters, and an empty string when mobile is null. For example, "0123456789" gives
     * "6789".
     */
    public String getPassengerPhoneEnd() {
        if (mobile == null) return "";
        if (mobile.length() <= 4) {
            return mobile;
        } else {
            return mobile.substring(mobile.length() - 4);
        }
    }
}
