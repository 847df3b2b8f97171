/*
 * One configuration entry: a string key and a string value, public and unchecked.
 */
package com.ellaria.gechuan.driver.data.entity;

public class ConfigEntity {

    public String key;

    public String value;
}
