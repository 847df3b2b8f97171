/*
 * Carries a passenger's account fields, with one helper that returns the last four characters of
 * the mobile for display.
 */
package com.ellaria.gechuan.driver.module.vo;

import java.io.Serializable;

public class PassengerVO implements Serializable {

    public String token;
    public Integer sex;
    public String mobile;
    public String abortRemark;
    public Integer isFirst;
    public String nickname;
    public Integer orderCount;
    public String uuid;
    public Double balance;
    public Integer point;
    public Integer status;
    public String face;

    public String getPassengerPhoneEnd() {
        // A null mobile counts as length 0 and returns an empty string; a mobile of up to four
        // characters is returned whole.
        int len = mobile == null ? 0 : mobile.length();
        if (len <= 4) {
            return mobile != null ? mobile : "";
        }

        return mobile.substring(len - 4);
    }
}
