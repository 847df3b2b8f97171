// Stand-in for the AMap SDK class AMapLocationClient (com.amap.api.location.AMapLocationClient): reports a fixed position from settings, on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The position comes from Java system properties {@code amap.lat} / {@code amap.lng} (default a point in Hangzhou),
 * its address from {@code amap.province}, {@code amap.city}, {@code amap.district}, {@code amap.adcode}.
 * Once started the client reports a fix at once and then every option interval; the address is left out when the
 * option doesn't need it.
 */
public class AMapLocationClient {
    private static volatile AMapLocation lastLocation;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = fix(option.needAddress);
            lastLocation = location;
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            main.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (!started) {
            started = true;
            main.post(locate);
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** The last fix reported in this process, or the position from settings before the first one. */
    public AMapLocation getLastKnownLocation() {
        return lastLocation != null ? lastLocation : fix(true);
    }

    private static AMapLocation fix(boolean withAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "30.2741")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "120.1551")));
        location.setAccuracy(15f);
        location.setTime(System.currentTimeMillis());
        if (!withAddress) {
            return location;
        }
        location.province = System.getProperty("amap.province", "浙江省");
        location.city = System.getProperty("amap.city", "杭州市");
        location.district = System.getProperty("amap.district", "西湖区");
        location.adCode = System.getProperty("amap.adcode", "330106");
        return location;
    }
}
