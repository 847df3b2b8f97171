// Stand-in for the AMap SDK class RegeocodeAddress (com.amap.api.services.geocoder.RegeocodeAddress): the address answered for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String city, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
