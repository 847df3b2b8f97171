// Stand-in for the AMap SDK class CameraUpdate (com.amap.api.maps.CameraUpdate): a camera move, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private static final double TILE = 256;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int left, right, top, bottom;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /** The new position; bounds fit the view (Web Mercator) when it has a size, else only the centre moves. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
        }
        if (bounds.southwest == null) {
            return current;
        }
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        int w = width - left - right, h = height - top - bottom;
        if (w <= 0 || h <= 0) {
            return new CameraPosition(centre, current.zoom);
        }
        double lngSpan = Math.max(ne.longitude - sw.longitude, 1e-9);
        double latSpan = Math.max(mercatorY(ne.latitude) - mercatorY(sw.latitude), 1e-9);
        double zx = Math.log(w * 360 / (TILE * lngSpan)) / Math.log(2);
        double zy = Math.log(h * 2 * Math.PI / (TILE * latSpan)) / Math.log(2);
        return new CameraPosition(centre, (float) Math.max(3, Math.min(20, Math.min(zx, zy))));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
