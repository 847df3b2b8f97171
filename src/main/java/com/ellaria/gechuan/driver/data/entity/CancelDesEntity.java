/*
 * Two public text fields and nothing else; instances are plain data.
 */
package com.ellaria.gechuan.driver.data.entity;

public class CancelDesEntity {
    public String description;
    public String details;

}
