/*
 * Login reply. Because success is a primitive boolean, a frame that lacks the field reads as
 * false.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;

/**
 * 登录反馈报文
 */
public class LoginResponseMessage extends Message {

    /** 是否登录成功 */
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
