/*
 * Wraps a list of NearByPointEntity coordinates.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

public class HeatMapInfoEntity {
    /**
     * Starts as an empty list, so getCoordinates returns a non-null list until setCoordinates
     * replaces it, possibly with null.
     */
    private List<NearByPointEntity> coordinates = new ArrayList<>();

    public List<NearByPointEntity> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<NearByPointEntity> coordinates) {
        this.coordinates = coordinates;
    }
}
