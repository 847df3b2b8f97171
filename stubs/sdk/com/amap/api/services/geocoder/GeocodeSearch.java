// Stand-in for the AMap SDK class GeocodeSearch (com.amap.api.services.geocoder.GeocodeSearch): answers an address from what it has (no network).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;

/** The address is the province, city and district of the device's last known location; its one POI is that district at the asked point. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Context context;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.point == null) {
            throw new AMapException("无效的参数：坐标为空");
        }
        AMapLocation known = new AMapLocationClient(context).getLastKnownLocation();
        String address = known.getProvince() + known.getCity() + known.getDistrict();
        PoiItem poi = new PoiItem(known.getAdCode(), query.point, known.getDistrict(), address);
        return new RegeocodeAddress(address, known.getCity(), Collections.singletonList(poi));
    }
}
