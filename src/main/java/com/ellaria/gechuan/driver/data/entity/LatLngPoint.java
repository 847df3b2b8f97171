/*
 * Mutable lat/lng pair. The empty constructor leaves both at 0.0 for frameworks that fill fields
 * after construction. The two-argument constructor takes latitude first, then longitude.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 经纬度点（可序列化保存）
 */
public class LatLngPoint {

    /** 纬度 */
    private double lat;
    /** 经度 */
    private double lng;

    public LatLngPoint() {
    }

    public LatLngPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
