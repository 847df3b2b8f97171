// Stand-in for the AMap SDK class AMapNaviLocation (com.amap.api.navi.model.AMapNaviLocation): where the navigation engine puts the car.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;

    public AMapNaviLocation(NaviLatLng coord) {
        this.coord = coord;
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
