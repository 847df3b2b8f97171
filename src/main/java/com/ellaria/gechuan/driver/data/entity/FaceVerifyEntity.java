/*
 * Carries one face-verification token string, null until set.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 人脸认证信息
 */
public class FaceVerifyEntity {

    /** 认证令牌 */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
