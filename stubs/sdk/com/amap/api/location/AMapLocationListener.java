// Stand-in for the AMap SDK interface AMapLocationListener (com.amap.api.location.AMapLocationListener): hears each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
