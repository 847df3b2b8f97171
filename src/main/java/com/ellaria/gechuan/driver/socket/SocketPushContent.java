/*
 * Public-field holder for one pushed message; data holds its nested SocketData, and opCode is
 * boxed, so it may be null.
 */
package com.ellaria.gechuan.driver.socket;

public class SocketPushContent {

    public String pushUuid;
    public String orderUuid;
    public Integer opCode;
    public long createOn;
    public String to;
    public int retry;
    public String appId;
    public String title;
    public String content;
    public SocketData data;
    public boolean needJPush;
}
