// Stand-in for the AMap SDK class AMapNavi (com.amap.api.navi.AMapNavi): a navigation engine that plans a straight line and reports it, but never drives.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * One engine per process. Listeners hear on the main looper: init success once after the engine is made, route success
 * (both forms) after calculateDriveRoute, and on startNavi the start, the car at the route's start and one NaviInfo with
 * the whole route left. Distances are haversine; times assume an average city speed of 30 km/h.
 */
public class AMapNavi {
    private static final double ASSUMED_SPEED_M_S = 30 / 3.6;
    private static final int ERROR_START_POINT = 3;
    private static final int ERROR_END_POINT = 6;
    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private List<NaviLatLng> route;
    private int routeId;
    private boolean navigating;
    private boolean paused;
    private boolean aimless;
    private boolean useInnerVoice;

    private AMapNavi() {
        main.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    /**
     * The SDK's strategy numbers for the given wishes (10 = default, 12-18 avoid congestion/highways/tolls, 19-20
     * highways first); highways first can't go with avoiding highways or tolls. This engine plans one straight path whatever the strategy.
     */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highSpeed, boolean multipleRoute) {
        if (highSpeed) {
            if (avoidSpeed || cost) {
                throw new IllegalArgumentException("高速优先不能与不走高速、避免收费同时选择");
            }
            return congestion ? 20 : 19;
        }
        int[] byAvoidCostCongestion = {10, 12, 14, 17, 13, 15, 16, 18};
        return byAvoidCostCongestion[(avoidSpeed ? 4 : 0) + (cost ? 2 : 0) + (congestion ? 1 : 0)];
    }

    /** Plans start, way points, end as straight legs; listeners hear the outcome. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            int error = from == null || from.isEmpty() ? ERROR_START_POINT : ERROR_END_POINT;
            post(listener -> {
                listener.onCalculateRouteFailure(error);
                listener.onCalculateRouteFailure(new AMapCalcRouteResult(error, null));
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        route = points;
        int[] ids = {++routeId};
        post(listener -> {
            listener.onCalculateRouteSuccess(ids);
            listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
        });
        return true;
    }

    /** Starts guidance on the planned route; the car stays at its start. */
    public boolean startNavi(int naviType) {
        if (route == null) {
            return false;
        }
        navigating = true;
        List<NaviLatLng> points = route;
        float firstLeg = distance(points.get(0), points.get(1));
        float total = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            total += distance(points.get(i), points.get(i + 1));
        }
        NaviInfo info = new NaviInfo(Math.round(total), (int) Math.round(total / ASSUMED_SPEED_M_S), Math.round(firstLeg), null);
        post(listener -> {
            if (navigating) {
                listener.onStartNavi(naviType);
                listener.onLocationChange(new AMapNaviLocation(points.get(0)));
                listener.onNaviInfoUpdate(info);
            }
        });
        return true;
    }

    public void pauseNavi() {
        paused = true;
    }

    public void resumeNavi() {
        paused = false;
    }

    public void stopNavi() {
        navigating = false;
    }

    public void startAimlessMode(int aimlessMode) {
        aimless = true;
    }

    public void stopAimlessMode() {
        aimless = false;
    }

    /** Drops the engine and its listeners; the next getInstance makes a new one. */
    public void destroy() {
        stopNavi();
        listeners.clear();
        main.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private void post(Consumer<AMapNaviListener> call) {
        main.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                call.accept(listener);
            }
        });
    }
}
