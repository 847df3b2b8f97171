// Stand-in for the AMap SDK class LBSTraceClient (com.amap.api.trace.LBSTraceClient): "corrects" a recorded trip by keeping its points and summing its legs (haversine).
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** The answer comes on the main looper: the points as given, their length in metres, no waiting time. */
public class LBSTraceClient {
    private static LBSTraceClient instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int coordType, TraceListener listener) {
        List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : locations) {
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        main.post(() -> {
            float distance = 0;
            for (int i = 0; i < points.size() - 1; i++) {
                distance += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            }
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, Math.round(distance), 0);
        });
    }

    /** This client records nothing by itself, so there is no own trace to stop. */
    public void stopTrace() {
    }

    /** Drops answers not yet given; the next getInstance makes a new client. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        synchronized (LBSTraceClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
