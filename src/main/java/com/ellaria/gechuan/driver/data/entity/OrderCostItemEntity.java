/*
 * Holds one cost line: a label, an amount kept as a string, and a boxed sort value.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.io.Serializable;

public class OrderCostItemEntity implements Serializable {

    public String item;
    public String cost;
    public Integer sort;

}
