/*
 * Presenter behind AMapContract.View. It asks AMapManager for driving routes and hands the results
 * to the view. It reads the car position from the manager's last location. It also turns fence
 * events from the EventBus into view calls. subscribe must run before any events can reach
 * onMapEvent, and unsubscribe must pair with it.
 */
package com.ellaria.gechuan.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {

    private final AMapContract.View mView;
    private final AMapManager mAMapManager;

    @Inject
    public AMapPresenter(AMapContract.View view, AMapManager AMapManager) {
        mView = view;
        mAMapManager = AMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // EventBus throws if the same object registers twice without unregistering, so subscribe
        // and unsubscribe must alternate.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void routeSearch(LatLonPoint start, LatLonPoint end) {
        // The subscription is kept in the inherited mSubscriptions; a result goes to routeShow,
        // and any error is only logged, so the view hears nothing on failure.
        mSubscriptions.add(mAMapManager.routeSearch(start, end)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::routeShow, KLog::e));
    }

    @Override
    public LatLng getCarLatLng() {
        // With no fix yet this returns null, and getCarLatLon does the same, so callers must check
        // before use.
        return mAMapManager.getLastLocation() != null ? new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()) : null;
    }

    @Override
    public LatLonPoint getCarLatLon() {
        return mAMapManager.getLastLocation() != null ? new LatLonPoint(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()) : null;
    }

    /**
     * MAIN mode delivers on the Android main thread, so the view calls below can touch the UI
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 3050: // round fence: radius and center
                // obj1 must hold an Integer, because the cast unboxes it.
                int radius = (int) event.obj1;
                LatLng point = (LatLng) event.obj2;
                if (point != null) {
                    mView.showRoundFence(radius, point);
                }
                break;
            case 3051: // polygon fence: points separated by ';'
                String pointsStr = (String) event.obj1;
                if (pointsStr != null) {
                    // split drops trailing empty pieces, so "a;b;" gives [a, b], and the list from
                    // Arrays.asList has a fixed size.
                    List<String> points = Arrays.asList(pointsStr.split(";"));
                    mView.showPolygon(points);
                }
                break;
            default:
                break;
        }
    }
}
