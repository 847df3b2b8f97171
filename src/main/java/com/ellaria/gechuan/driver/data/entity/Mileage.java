/*
 * Pairs a position with a mileage figure and the order identifier it belongs to.
 */
package com.ellaria.gechuan.driver.data.entity;

public class Mileage {
    private LatLngPoint latLng;
    private double mileage;
    private String orderUuid;

    /**
     * The accessors are named getLatLngPoint and setLatLngPoint while the field is latLng. Bean
     * introspection therefore sees a latLngPoint property.
     */
    public LatLngPoint getLatLngPoint() {
        return latLng;
    }

    public void setLatLngPoint(LatLngPoint latLng) {
        this.latLng = latLng;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
