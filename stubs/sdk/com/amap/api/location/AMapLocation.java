// Stand-in for the AMap SDK class AMapLocation (com.amap.api.location.AMapLocation): an android Location with the AMap error code and address fields.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String province;
    String city;
    String district;
    String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 means the fix is good. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
