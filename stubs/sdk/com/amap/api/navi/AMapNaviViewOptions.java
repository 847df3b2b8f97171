// Stand-in for the AMap SDK class AMapNaviViewOptions (com.amap.api.navi.AMapNaviViewOptions): how a navigation view would look, kept as plain state.
package com.amap.api.navi;

import android.graphics.Bitmap;

/**
 * Each setter here only stores its value, and this stub has no getters, so nothing reads these
 * fields; in the AMap SDK, the navigation view reads these options when it lays out and draws.
 */
public class AMapNaviViewOptions {
    private boolean layoutVisible = true;
    private boolean trafficBarEnabled = true;
    private boolean screenAlwaysBright = true;
    private boolean cameraBubbleShow = true;
    private boolean autoLockCar = true;
    private double pointToCenterX = 0.5, pointToCenterY = 0.5;
    private boolean modeCrossDisplayShow = true;
    private boolean autoNaviViewNightMode;
    private Bitmap carBitmap, fourCornersBitmap, startPointBitmap, endPointBitmap;
    private int tilt = 35;
    private boolean afterRouteAutoGray;
    private boolean naviArrowVisible = true;
    private boolean trafficLine = true;
    private boolean autoDrawRoute = true;
    private boolean settingMenuEnabled = true;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setCameraBubbleShow(boolean show) {
        cameraBubbleShow = show;
    }

    public void setAutoLockCar(boolean lock) {
        autoLockCar = lock;
    }

    public void setPointToCenter(double x, double y) {
        pointToCenterX = x;
        pointToCenterY = y;
    }

    public void setModeCrossDisplayShow(boolean show) {
        modeCrossDisplayShow = show;
    }

    public void setAutoNaviViewNightMode(boolean auto) {
        autoNaviViewNightMode = auto;
    }

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
        fourCornersBitmap = bitmap;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setAfterRouteAutoGray(boolean gray) {
        afterRouteAutoGray = gray;
    }

    public void setNaviArrowVisible(boolean visible) {
        naviArrowVisible = visible;
    }

    public void setTrafficLine(boolean show) {
        trafficLine = show;
    }

    public void setAutoDrawRoute(boolean auto) {
        autoDrawRoute = auto;
    }

    public void setSettingMenuEnabled(Boolean enabled) {
        settingMenuEnabled = enabled;
    }
}
