// Stand-in for the AMap SDK class AMap (com.amap.api.maps.AMap): the controller of a stand-in map; nothing is drawn but a marker's info window (shown over the map view), overlays and camera are plain state.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private static final long DEFAULT_ANIMATION_MS = 250;

    private final View host;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(null, 10f);
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;

    /** Made by the map view that shows it. */
    public AMap(View host) {
        this.host = host;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Nothing needs loading, so the listener hears at once (on the main looper). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            main.post(listener::onMapLoaded);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The listener is only stored and nothing here calls it, while AMap calls it when a marker is
     * tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Only stored; AMap draws a traffic layer for it.
        trafficEnabled = enabled;
    }

    /** Turning it on reports the device's last known location to the my-location listener. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            // The location is reported once, from the last known fix; AMap keeps reporting while
            // the layer is on.
            Location location = new AMapLocationClient(host.getContext()).getLastKnownLocation();
            main.post(() -> {
                if (myLocationEnabled && myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            });
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        return polyline;
    }

    /**
     * Returns nothing and draws nothing, while AMap returns a Polygon object.
     */
    public void addPolygon(PolygonOptions options) {
        overlays.add(options);
    }

    public void addCircle(CircleOptions options) {
        overlays.add(options);
    }

    /** Every marker counts as on screen. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        overlays.clear();
        hideInfoWindow();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /** The camera takes its new place at once; listeners hear the end after the duration. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        camera = update.apply(camera, host.getWidth(), host.getHeight());
        final CameraPosition position = camera;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        // Every animation runs to its end and onCancel is never called, while AMap cancels an
        // animation cut short by another camera move.
        main.postDelayed(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        }, durationMs);
    }

    /**
     * Called by Marker.showInfoWindow: the adapter builds the window, as with the SDK, and the map view
     * shows it over its centre, one window at a time.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        hideInfoWindow();
        if (window != null && host instanceof ViewGroup && window.getParent() == null) {
            ((ViewGroup) host).addView(window, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            infoWindow = window;
            infoWindowMarker = marker;
        }
    }

    private void hideInfoWindow() {
        if (infoWindow != null) ((ViewGroup) host).removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** Called by Marker.remove and Polyline.remove. */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        overlays.remove(overlay);
        if (overlay == infoWindowMarker) hideInfoWindow();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
