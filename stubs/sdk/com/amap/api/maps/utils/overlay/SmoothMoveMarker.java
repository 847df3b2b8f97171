// Stand-in for the AMap SDK class SmoothMoveMarker (com.amap.api.maps.utils.overlay.SmoothMoveMarker): a marker that reaches the end of its points after the set time (nothing animates).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int totalDurationSeconds = 10;
    private final Runnable arrive = () -> marker.setPosition(points.get(points.size() - 1));

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Puts the marker on the first point (adding it to the map the first time). */
    public void setPoints(List<LatLng> points) {
        main.removeCallbacks(arrive);
        this.points.clear();
        this.points.addAll(points);
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).anchor(0.5f, 0.5f).icon(descriptor));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        if (marker != null && !points.isEmpty()) {
            main.postDelayed(arrive, totalDurationSeconds * 1000L);
        }
    }

    public Marker getMarker() {
        return marker;
    }
}
