/*
 * Account event codes for login, logout, password reset and account creation, with constructors
 * forwarding a code and up to two payloads to BaseEvent.
 */
package com.ellaria.gechuan.driver.event;

public class UserEvent extends BaseEvent {
    /**
     * 登录
     */
    public static final int LOGIN = 1;

    /**
     * 退出登录
     */
    public static final int LOGOUT = 2;

    /**
     * 重置密码
     */
    public static final int RESET_PWD_SUCCESS = 3;

    /**
     * 注册
     */
    public static final int ACCOUNT_WAS_CREATED = 4;

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, Object o) {
        super(what, o);
    }

    public UserEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }

}
