/*
 * Login frame. The constructor sets the type to LOGIN and records the sending side. The inherited
 * token and clientUuid are set separately, as in the LOGIN example on the base class.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;

/**
 * 登录报文：连接建立后以登录令牌登录长连接
 */
public class LoginMessage extends Message {

    /** 登录方 */
    public enum From {
        DRIVER
    }

    private From from;

    public LoginMessage(From from) {
        super(MessageType.LOGIN);
        this.from = from;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }
}
