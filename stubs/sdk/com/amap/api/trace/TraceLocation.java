// Stand-in for the AMap SDK class TraceLocation (com.amap.api.trace.TraceLocation): one recorded point of a trip.
package com.amap.api.trace;

public class TraceLocation {
    private double latitude;
    private double longitude;
    /**
     * Bearing and speed can be set but not read here, while the SDK class also has getters for
     * them.
     */
    private float bearing;
    private float speed;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
