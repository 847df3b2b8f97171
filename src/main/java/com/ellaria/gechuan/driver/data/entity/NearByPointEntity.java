/*
 * Holds one coordinate as primitive doubles that default to 0.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.io.Serializable;

public class NearByPointEntity implements Serializable {
    public double lng = 0;
    public double lat = 0;

    /**
     * Boxes the primitive value, so it never returns null.
     */
    public Double getLat() {
        return lat;
    }

    /**
     * Takes a boxed Double and unboxes it on assignment, so passing null throws a
     * NullPointerException.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
