// Stand-in for the AMap SDK class CameraPosition (com.amap.api.maps.model.CameraPosition): where a stand-in map looks.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
