// Stand-in for the AMap SDK class PoiSearch (com.amap.api.services.poisearch.PoiSearch): answers a keyword search from what it has (no network).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * With no place data, the only place it knows is where the device is: the first page holds one POI named by
 * the keyword, in the asked city (else the device's), at the device's last known location. Answered on the main looper.
 */
public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        main.post(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (query.pageNum <= 1 && query.query != null && !query.query.isEmpty()) {
                AMapLocation known = new AMapLocationClient(context).getLastKnownLocation();
                String city = query.city != null && !query.city.isEmpty() ? query.city : known.getCity();
                pois.add(new PoiItem(query.query, new LatLonPoint(known.getLatitude(), known.getLongitude()), query.query, city));
            }
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(pois), CODE_SUCCESS);
            }
        });
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private boolean cityLimit;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }
}
