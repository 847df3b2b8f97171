/*
 * One named fee line whose amount is kept as text, so any arithmetic on cost must parse it first.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.io.Serializable;

/**
 * 一项费用
 */
public class ItemFareEntity implements Serializable {

    /** 费用名称 */
    private String item;
    /** 金额 */
    private String cost;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
