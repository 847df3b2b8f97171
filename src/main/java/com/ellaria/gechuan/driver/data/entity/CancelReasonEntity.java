/*
 * Pairs a uuid string with a tag name in plain public fields.
 */
package com.ellaria.gechuan.driver.data.entity;

public class CancelReasonEntity {
    public String uuid;
    public String tagName;
}
