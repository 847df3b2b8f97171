/*
 * Turns map events posted on the default EventBus into calls on the navigation view, and answers
 * the view's position query from the user repository. onCreate registers the presenter for events
 * and onDestory unregisters it, so onMapEvent runs only between those two calls, and always on the
 * main thread.
 */
package com.ellaria.gechuan.driver.module.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.MapEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {
    private ANavigateContract.View mView;
    private UserRepository mUserRepository;
    private AMapManager mAMapManager;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view, UserRepository user, AMapManager amap) {
        mView = view;
        mUserRepository = user;
        mAMapManager = amap;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public LatLng getLatLng() {
        return mUserRepository.getLatLng();
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Pairs with onCreate. Without this call the default bus keeps a reference to the presenter
     * and goes on delivering events to it.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // The code branches on event.type and casts obj1 and obj2 to the type each case expects,
        // so a payload of the wrong type throws ClassCastException. Types that are not listed are
        // ignored.
        switch (event.type) {
            case 105:
                // Navigation needs both a destination and a known current position, and the event
                // is dropped if either one is null.
                if (event.obj1 == null)
                    return;
                if (mUserRepository.getLatLng() == null)
                    return;
                mView.navigate(mUserRepository.getLatLng(), (LatLng) event.obj1);
                break;
            case 206:
                // These casts go to primitive types, so a null obj1 or obj2 throws
                // NullPointerException when it is unboxed.
                mView.setDriverBubbleWaiting((int)event.obj1);
                mView.setDriverBubbleMoney((double)event.obj2);
                break;
            case 2004:
                mView.showCarFront((boolean) event.obj1);
                break;
            case 106:
                mView.setOrderPoint((LatLng) event.obj1, (LatLng) event.obj2);
                break;
            case 109:
                mView.navigateComplete();
                break;
            case 108:
                mView.cruise((LatLng) event.obj1);
                break;
            case 103:
                // Unlike case 105, this passes the stored position on even when it is null.
                mView.locate(mUserRepository.getLatLng());
                break;
            case 205:
                mView.locationChange((AMapLocation)event.obj1);
                break;
            case 101:                      //导航界面选择路况信息
                // A null obj1 returns early and leaves the traffic line setting untouched.
                if (event.obj1 == null)
                    return;
                mView.showTrafficLine((Boolean) event.obj1);
                break;
            case 7:                               //显示起点位置
                mView.showOrigin((LatLng)event.obj1);
                break;
            case 8:                                 //显示终点位置
                mView.showDest((LatLng)event.obj1);
                break;
        }
    }

}
