/*
 * Three app-wide settings read through accessors: an https flag, a privacy-number flag and the
 * service phone number. Both flags are primitive booleans that read false until set, and the phone
 * number reads null.
 */
package com.ellaria.gechuan.driver.data.entity;

public class CommonValueEntity {

    //是否是https
    private boolean https;
    //是否隐私线路
    private boolean privacyNumber;
    //客服电话
    private String serviceTel;

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isPrivacyNumber() {
        return privacyNumber;
    }

    public void setPrivacyNumber(boolean privacyNumber) {
        this.privacyNumber = privacyNumber;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
