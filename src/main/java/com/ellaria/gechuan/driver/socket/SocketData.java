/*
 * Public-field holder for the data nested in a pushed message; it has no logic, and hasDriver is
 * boxed, so it may be null.
 */
package com.ellaria.gechuan.driver.socket;

import java.util.List;

public class SocketData {

    public double totalFare;
    public String orderUuid;
    public String mainOrderUuid;
    public String linkUrl;
    public String report;
    public String title;
    public String content;
    public Boolean hasDriver;
    public int msgSendType;
    public List<String> orderUuidList;
}
