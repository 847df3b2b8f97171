// Stand-in for the AMap SDK class SpatialRelationUtil (com.amap.api.maps.utils.SpatialRelationUtil): nearest point of a line to a point.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * The point of the line nearest to {@code point}, with the index of the segment's first point.
     * Each segment is projected in a local flat frame (longitude scaled by cos latitude); distances are haversine.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> line, LatLng point) {
        if (line.size() == 1) {
            return new Pair<>(0, line.get(0));
        }
        int bestIndex = 0;
        LatLng best = line.get(0);
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < line.size() - 1; i++) {
            LatLng a = line.get(i), b = line.get(i + 1);
            double k = Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
            double dx = (b.longitude - a.longitude) * k, dy = b.latitude - a.latitude;
            double px = (point.longitude - a.longitude) * k, py = point.latitude - a.latitude;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy) / len2));
            LatLng foot = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            float distance = AMapUtils.calculateLineDistance(point, foot);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
                best = foot;
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
