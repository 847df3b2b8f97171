/*
 * Holds one help article entry with its tag, title, link and audit fields, all stored as strings.
 */
package com.ellaria.gechuan.driver.data.entity;

public class ProblemEntity {

    public String uuid;
    public String appid;
    public String tag;
    public String articleTitle;
    public String articleUrl;
    public String identity;
    public String createOn;
    public String updateOn;
    public String updateBy;
}
