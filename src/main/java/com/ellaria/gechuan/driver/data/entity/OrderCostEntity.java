/*
 * Bundles a list of cost lines with a total fare and a trip type.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OrderCostEntity implements Serializable {
    public List<OrderCostItemEntity> costItems;
    public Double totalFare;
    public int typeTrip; // 行程类型

    /**
     * Leaves typeTrip at 0; use the three-argument form when the trip type matters.
     */
    public OrderCostEntity(List<OrderCostItemEntity> costItems, Double totalFare) {
        this.costItems = costItems;
        this.totalFare = totalFare;
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItems, Double totalFare, int typeTrip) {
        this.costItems = costItems;
        this.totalFare = totalFare;
        this.typeTrip = typeTrip;
    }

    /**
     * Leaves every field null or 0, to be assigned later.
     */
    public OrderCostEntity() {
    }
}
