/*
 * Public-field holder for a message's status, read time and target uuid.
 */
package com.ellaria.gechuan.driver.data.entity;

public class UpdateMsg {

    public String messageUuid;
    public long readTime;
    public int status;
    public String targetUuid;
    public String uuid;
}
