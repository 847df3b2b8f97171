/*
 * Mutable holder for one privacy mobile string, null until setPrivacyMobile is called.
 */
package com.ellaria.gechuan.driver.data.entity;

public class privateNumberEntity {
    private String privacyMobile;

    public String getPrivacyMobile() {
        return privacyMobile;
    }

    public void setPrivacyMobile(String privacyMobile) {
        this.privacyMobile = privacyMobile;
    }
}
