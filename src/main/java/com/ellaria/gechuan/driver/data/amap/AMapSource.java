/*
 * Contract for AMap location and search. It exposes the location client, the last fix and a way to
 * finish locating, plus driving-route search and reverse geocoding returned as RxJava 1
 * Observables.
 */
package com.ellaria.gechuan.driver.data.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;

import rx.Observable;

public interface AMapSource {
    void finishLocation();

    AMapLocationClient getLocationClient();

    AMapLocation getLastLocation();

    /**
     * Route search takes the services-package LatLonPoint, while reverse geocoding takes the
     * maps-package LatLng, so callers must convert between the two.
     */
    Observable<DriveRouteResult> routeSearch(LatLonPoint start, LatLonPoint end);

    Observable<RegeocodeAddress> geocodeSearch(LatLng latLng);
}
