/*
 * Decodes an encoded-polyline string into map points. next reads one variable-length delta, and
 * decodePoly reads the deltas in lat/lng pairs and adds each to a running total.
 */
package com.ellaria.gechuan.driver.util;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 行驶轨迹的折线编码（Encoded Polyline：经纬度乘 1e5 取整后逐点差分，ZigZag 后按 5 位一组加 63 写成可见字符）。
 */
public class PolylineUtils {

    /**
     * 解码成经纬度点；null 或空串得到空列表，结尾不完整的点被丢弃
     */
    public static List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        if (TextUtils.isEmpty(encoded)) {
            return poly;
        }
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int[] dLat = next(encoded, index);
            if (dLat == null) {
                break;
            }
            index = dLat[1];
            int[] dLng = next(encoded, index);
            if (dLng == null) {
                break;
            }
            index = dLng[1];
            lat += dLat[0];
            lng += dLng[0];
            // The totals are in units of 1e-5 degrees, so 3027000 becomes 30.27.
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    /**
     * 读一个差分值，返回 {值, 下一个位置}；字符串在值中间结束时返回 null
     */
    private static int[] next(String encoded, int index) {
        int shift = 0;
        int result = 0;
        int b;
        do {
            if (index >= encoded.length()) {
                return null;
            }
            b = encoded.charAt(index++) - 63;
            // Each character minus 63 gives 5 data bits plus a continuation bit, 0x20. The groups
            // are stacked from the lowest bits upward.
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        // Undoes ZigZag encoding, where an odd result is negative. For example, 3 decodes to -2
        // and 4 decodes to 2.
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
