/*
 * Plain holder of public tag fields, with createOn a long but updateOn a String.
 */
package com.ellaria.gechuan.driver.data.entity;

public class TagEntity {

    public long createOn;
    public String driverUuid;
    public int tagCount;
    public String tagName;
    public String tagUuid;
    public String updateBy;
    public String updateOn;
    public String uuid;
}
