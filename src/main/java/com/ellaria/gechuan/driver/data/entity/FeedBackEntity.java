/*
 * Holds one feedback entry and its reply. createOn and updateOn are long values, while status and
 * identity are plain ints.
 */
package com.ellaria.gechuan.driver.data.entity;

public class FeedBackEntity {

    public String uuid;
    public String userUuid;
    public String appid;
    public String title;
    public String content;
    public String replyContent;
    public int status;
    public long createOn;
    public long updateOn;
    public String updateBy;
    public int identity;

}
