/*
 * One complaint tag: its id and display name, as public fields.
 */
package com.ellaria.gechuan.driver.data.entity;

public class ComplainEntity {

    /**
     * 主键Id
     */
    public String uuid;
    /**
     * 投诉标签名称
     */
    public String tagName;
}
