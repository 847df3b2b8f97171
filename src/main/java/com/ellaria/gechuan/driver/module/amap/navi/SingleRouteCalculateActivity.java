/*
 * Opens a navigation screen for one start point and one end point passed as LatLng extras. It
 * converts them to NaviLatLng and asks the navigator to compute a driving route as soon as the
 * activity is created. It speaks a start message and re-locks the map view five seconds after mode
 * 1 is reported. It speaks an end message when the user leaves by back, and it closes itself on
 * certain order events delivered through EventBus. The EventBus registration and the pending timer
 * are both released in onDestroy.
 */
package com.ellaria.gechuan.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * 单路径规划：按起点和终点计算驾车路线并导航。
 */
public class SingleRouteCalculateActivity extends BaseNaviActivity {

    /**
     * Both points are required: getExtra dereferences them, so a missing extra fails on launch.
     */
    public static void actionStart(Context context, LatLng start, LatLng end) {
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra("ORIGIN", start);
        intent.putExtra("DEST", end);
        context.startActivity(intent);
    }

    /**
     * Pending re-lock timer, kept so that a newer mode change or onDestroy can cancel it.
     */
    private Subscription mSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Route calculation starts inside getExtra, before the content view is set.
        getExtra();

        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_navigate);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        SpeechUtil.speech(this, "导航开始");
    }

    private void getExtra() {
        LatLng startLatlng = getIntent().getParcelableExtra("ORIGIN");
        LatLng endLatlng = getIntent().getParcelableExtra("DEST");
        mStartLatlng = new NaviLatLng(startLatlng.latitude, startLatlng.longitude);
        mEndLatlng = new NaviLatLng(endLatlng.latitude, endLatlng.longitude);
        // Appended to inherited lists that calculateDriveRoute reads as the start and end sets.
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
        onInitNaviSuccess();
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, 10);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onBackPressed() {
        // Marks the exit as user-driven so onPause speaks the end message.
        isNaviCancel = true;
        super.onBackPressed();
    }

    @Override
    public boolean onNaviBackClick() {
        isNaviCancel = true;
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If isNaviCancel is still false, for example when switching apps, nothing is spoken here.
        if (isNaviCancel) {
            SpeechUtil.speech(getApplicationContext(), "导航结束");
        }
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onNaviMapMode(int i) {
        // Example: mode 1 at 0s and again at 3s cancels the first timer, so the lock is restored
        // at 8s.
        if (i == 1) {
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
            mSubscribe = Observable.timer(5, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(along -> mAMapNaviView.recoverLockMode(), KLog::e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // 2002 and 3004 close the screen only when obj1 is set; 2004 always closes; other types
        // are ignored.
        switch (orderEvent.type) {
            case 2002:
            case 3004:
                if (orderEvent.obj1 == null) {
                    return;
                }
                finish();
                break;
            case 2004:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so the timer cannot call recoverLockMode on a destroyed view.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    /**
     * This class gives lane information no handling.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }
}
