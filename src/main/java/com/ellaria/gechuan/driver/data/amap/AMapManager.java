/*
 * Puts the AMap location and search SDK behind AMapSource. One location client is built lazily by
 * client() and shared by getLocationClient and getLastLocation. finishLocation stops and destroys
 * that client, and the next call to either method builds a fresh one. Route planning and reverse
 * geocoding wrap synchronous SDK calls in Observable.fromCallable. Nothing runs until
 * subscription, the work runs on the subscriber's scheduler, and an exception from the search
 * arrives as onError.
 */
package com.ellaria.gechuan.driver.data.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 高德地图：持续定位、最近一次定位、驾车路线规划、逆地理编码
 */
@Singleton
public class AMapManager implements AMapSource {

    /** 定位间隔（毫秒） */
    private static final long LOCATION_INTERVAL = 2000;
    /** 逆地理编码搜索半径（米） */
    private static final float GEOCODE_RADIUS = 200;
    /** 驾车路线策略：速度优先 */
    private static final int DRIVE_MODE_DEFAULT = 0;

    private final Context mContext;
    /**
     * Null until client() first builds it, and null again after finishLocation releases it.
     */
    private AMapLocationClient mLocationClient;

    @Inject
    public AMapManager(Context context) {
        mContext = context;
    }

    /**
     * 停止定位并释放定位客户端
     */
    @Override
    public void finishLocation() {
        // Calling this twice, or before any location use, does nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Clearing the field makes client() build a new client next time instead of handing
            // back a destroyed one.
            mLocationClient = null;
        }
    }

    /**
     * 已开始持续定位的客户端，调用方在其上设置监听即可收到定位
     */
    @Override
    public AMapLocationClient getLocationClient() {
        AMapLocationClient client = client();
        // startLocation runs on every call, even when the shared client is already running.
        client.startLocation();
        return client;
    }

    /**
     * 最近一次定位结果
     */
    @Override
    public AMapLocation getLastLocation() {
        // This builds the client if needed but never starts location updates, unlike
        // getLocationClient.
        return client().getLastKnownLocation();
    }

    private AMapLocationClient client() {
        // Options are applied once, at creation: high-accuracy mode, an address with each fix, and
        // the 2000 ms interval. Changing them affects only clients built afterwards.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(LOCATION_INTERVAL);
            mLocationClient.setLocationOption(option);
        }
        return mLocationClient;
    }

    /**
     * 驾车路线规划
     */
    @Override
    public Observable<DriveRouteResult> routeSearch(LatLonPoint start, LatLonPoint end) {
        return Observable.fromCallable(() -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            // A new RouteSearch and query are built per subscription, so each resubscription
            // repeats the network query. The two nulls pass no waypoints and no avoid areas.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    new RouteSearch.FromAndTo(start, end), DRIVE_MODE_DEFAULT, null, null, "");
            return routeSearch.calculateDriveRoute(query);
        });
    }

    /**
     * 逆地理编码：坐标转地址
     */
    @Override
    public Observable<RegeocodeAddress> geocodeSearch(LatLng latLng) {
        return Observable.fromCallable(() -> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
            // The map LatLng is copied into the search point type. The 200 m radius and AMAP
            // coordinate type go with the point into the query.
            RegeocodeQuery query = new RegeocodeQuery(
                    new LatLonPoint(latLng.latitude, latLng.longitude), GEOCODE_RADIUS, GeocodeSearch.AMAP);
            return geocodeSearch.getFromLocation(query);
        });
    }
}
