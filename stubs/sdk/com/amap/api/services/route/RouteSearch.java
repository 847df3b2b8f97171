// Stand-in for the AMap SDK class RouteSearch (com.amap.api.services.route.RouteSearch): answers a straight-line drive path through the given points (no network).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Distances are great-circle (haversine); the duration assumes an average city speed of 30 km/h. */
public class RouteSearch {
    private static final double ASSUMED_SPEED_M_S = 30 / 3.6;
    private static final int CODE_SUCCESS = AMapException.CODE_AMAP_SUCCESS;
    private static final int CODE_INVALID_PARAMS = 1901;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        FromAndTo fromAndTo = query.fromAndTo;
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
            throw new AMapException("无效的参数：起点或终点为空");
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.from);
        if (query.passedByPoints != null) {
            points.addAll(query.passedByPoints);
        }
        points.add(fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLonPoint a = points.get(i), b = points.get(i + 1);
            float leg = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
            steps.add(new DriveStep(a, b));
            distance += leg;
        }
        DrivePath path = new DrivePath(distance, Math.round(distance / ASSUMED_SPEED_M_S), steps);
        return new DriveRouteResult(fromAndTo.from, fromAndTo.to, Collections.singletonList(path));
    }

    /** Answers the listener on the main looper. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            try {
                listener.onDriveRouteSearched(calculateDriveRoute(query), CODE_SUCCESS);
            } catch (AMapException e) {
                listener.onDriveRouteSearched(null, CODE_INVALID_PARAMS);
            }
        });
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        /**
         * The mode, avoidPolygons and avoidRoad values are stored but never read here, so every
         * query gets the same straight path through its points, unlike the SDK, which picks roads
         * by the mode and keeps clear of the given areas and road.
         */
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
