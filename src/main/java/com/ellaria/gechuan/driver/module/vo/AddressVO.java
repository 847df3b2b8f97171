/*
 * Serializable address with a name, a detail line and optional coordinates. The text getters pass
 * through TypeUtils.getValue. The coordinate getters return the raw boxed values, and getLatLng
 * builds an AMap LatLng from them.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.utils.TypeUtils;

import java.io.Serializable;

public class AddressVO implements Serializable {
    private String address;
    private String addressDetail;
    private Double lat;
    private Double lng;


    public String getAddress() {
        // Goes through TypeUtils.getValue, while getLat and getLng below return the stored Double,
        // which may be null.
        return TypeUtils.getValue(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return TypeUtils.getValue(addressDetail);
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLat() {
        return  lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng ;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * 根据经纬度 获取经纬度点
     */
    public LatLng getLatLng() {
        // Null when either coordinate is missing, so callers must check the result; unlike
        // CarpoolOrderVO, zero or negative coordinates are still accepted here.
        if (lat == null || lng == null) {
            return null;
        }
        return new LatLng(lat, lng);
    }

    @Override
    public String toString() {
        return "AddressVO{" +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
