/*
 * Builds the popup shown over a map marker and makes a tap on a marker open it. A marker with a
 * snippet shows that text. A marker without one must carry a Car, whose distance, duration and
 * main status are formatted into a two-line summary. Views and values are refetched on every call,
 * so the fields only hold the last popup's data.
 */
package com.ellaria.gechuan.driver.module.amap;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.Car;
import com.ellaria.gechuan.utils.SpannableWrap;

public class AMapPasMarkerAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {

    private Context mContext;
    LinearLayout mLlBubbleNumber;
    TextView mTvBubbleNumber;
    double mDistance, mDuration;
    int mMainStatus;

    public AMapPasMarkerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflating with a null parent gives a fresh, detached view each time the map asks for the
        // window.
        View bubble = LayoutInflater.from(mContext).inflate(R.layout.map_pas_marker, null);
        mLlBubbleNumber = (LinearLayout) bubble.findViewById(R.id.ll_bubble_money);
        mTvBubbleNumber = (TextView) bubble.findViewById(R.id.tv_bubble_number);
        // An empty or null snippet selects the Car branch, so any other object attached to such a
        // marker fails the cast.
        if (TextUtils.isEmpty(marker.getSnippet())) {
            Car car = (Car) marker.getObject();
            mDistance = car.getDistance();
            mDuration = car.getDuration();
            mMainStatus = car.getMainStatus();
            // Status 410 picks the first label and any other status picks the second; doubles
            // print with a decimal, so distance 12.5 and duration 30 show as 12.5 and 30.0 before
            // their units.
            SpannableWrap.setText(mMainStatus == 410 ? "接驾总里程" : "送驾总里程")
                    .textColor(Color.parseColor("#585E71"))
                    .append(String.valueOf(mDistance))
                    .textColor(Color.parseColor("#3e88f5"))
                    .append("公里\n")
                    .textColor(Color.parseColor("#585E71"))
                    .append("预计行驶")
                    .textColor(Color.parseColor("#585E71"))
                    .append(String.valueOf(mDuration))
                    .textColor(Color.parseColor("#3e88f5"))
                    .append("分钟")
                    .textColor(Color.parseColor("#585E71"))
                    .into(mTvBubbleNumber);
        } else {
            mTvBubbleNumber.setText(marker.getSnippet());
        }
        return bubble;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The whole window is built in getInfoWindow, so nothing is supplied here.
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning true marks the click as handled, so the only effect is the explicit
        // showInfoWindow call.
        return true;
    }
}
