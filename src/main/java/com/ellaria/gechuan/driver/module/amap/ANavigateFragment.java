/*
 * Drives a single in-app navigation map that moves between three states: routing to a destination,
 * waiting at a point with a car marker and info bubble, and free cruising without a route. A
 * presenter, injected on attach, calls the view methods that switch these states, while the
 * navigation SDK and the map call back into the listener methods. The flags isWait and isCycle and
 * the point lists sList and eList are shared across those callbacks. They decide whether a
 * computed route is started, whether location fixes move the camera, and whether the intersection
 * view may appear. Route progress goes out as text in the panel and as a MapEvent on the default
 * EventBus.
 */
package com.ellaria.gechuan.driver.module.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.module.amap.dagger.ANavigateModule;
import com.ellaria.gechuan.driver.module.amap.dagger.DaggerANavigateComponent;
import com.ellaria.gechuan.utils.DisplayUtil;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SpannableWrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * The fragment registers itself as the navigation listener, the navigation-view listener and the
 * map camera and my-location listener. Most SDK callbacks only log, while the few that act check
 * isCycle first so cruise mode ignores routing events.
 */
public class ANavigateFragment extends BaseFragment implements ANavigateContract.View, AMapNaviListener, AMapNaviViewListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener {

    @Inject
    ANavigatePresenter mPresenter;
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    private AMap mAMap;
    private AMapNavi mAMapNavi;
    /**
     * Start and end lists handed to calculateDriveRoute; navigate keeps exactly one point in each,
     * and onInitNaviSuccess skips recalculating while either is empty.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    private AMap.InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Rebuilt on each getInfoWindow call, so the holder always points at the bubble currently on
     * screen.
     */
    private View mDriverInfoWindow;
    private DriverBubbleHolder mDriverBubbleHolder;
    /**
     * Waiting time in seconds, kept so a bubble inflated later can show the last value set before
     * it existed.
     */
    private int mDriverBubbleWaitTime;
    /**
     * Null means no fare is shown; the bubble hides its money text in that case.
     */
    private Double mDriverBubbleMoney;
    @BindView(R.id.view_cross_display)
    ZoomInIntersectionView mCrossDisplayView;
    @BindView(R.id.view_turn_trip)
    NextTurnTipView mNextTurnTipView;
    private LatLng mNaviOrigin;
    /**
     * Destination of the active route; navigate compares against it to skip recalculating, and
     * navigateComplete clears it so the same point can be routed again.
     */
    private LatLng mNaviDest;
    @BindView(R.id.navi_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.navi_tv_road)
    TextView mTvRoad;
    @BindView(R.id.rl_navigation)
    RelativeLayout mRlNavigation;
    /**
     * True only after navigateComplete, and reset by navigate; while set, presenter location
     * updates recenter the camera.
     */
    private boolean isWait = false;
    /**
     * True between a camera-change start and its finish, which includes animations started by
     * locate as well as user gestures.
     */
    private boolean isTouch = false;
    /**
     * At most one pending recenter timer in cruise mode; it is cancelled on touch and in
     * onDestroyView.
     */
    private Subscription mSubscribe;
    /**
     * Set by cruise and cleared by navigate and onDestroy; while true, route results, navigation
     * info and intersection views are ignored.
     */
    private boolean isCycle = false;

    public ANavigateFragment() {
    }

    public static ANavigateFragment newInstance() {
        return new ANavigateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anavigate, container, false);

        ButterKnife.bind(this, mView);

        mPresenter.onCreate();

        mAMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());

        mAMapNaviView.onCreate(savedInstanceState);

        mAMap = mAMapNaviView.getMap();

        initListener();
        initOption();
        initInfoWindowAdapter();
        // Centers on the presenter's last known position; a null position leaves the camera
        // untouched.
        locate(mPresenter.getLatLng());

        return mView;
    }

    private void initListener() {
        mAMapNavi.addAMapNaviListener(this);
        mAMapNaviView.setAMapNaviViewListener(this);
        // Lets the SDK speak turn guidance itself, so onGetNavigationText only logs.
        mAMapNavi.setUseInnerVoice(true);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMyLocationChangeListener(this);
        mAMapNaviView.setLazyNextTurnTipView(mNextTurnTipView);
        mAMapNaviView.setLazyZoomInIntersectionView(mCrossDisplayView);

        mAMap.setTrafficEnabled(true);
    }

    private void initOption() {
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setLayoutVisible(false);
        viewOptions.setTrafficBarEnabled(false);
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setCameraBubbleShow(false);
        viewOptions.setAutoLockCar(true);
        // Places the car at half the view's width and 0.6 of its height, leaving more road visible
        // ahead.
        viewOptions.setPointToCenter(0.5, 0.6);
        viewOptions.setModeCrossDisplayShow(false);
        viewOptions.setAutoNaviViewNightMode(true);

        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_arrow));
        viewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_gps));

        viewOptions.setTilt(60);
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setNaviArrowVisible(false);

        // Hide the SDK's own start and end markers
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.transparent);
        viewOptions.setStartPointBitmap(bitmap);
        viewOptions.setEndPointBitmap(bitmap);

        // This later call replaces the false set above; only the last value before setViewOptions
        // takes effect.
        viewOptions.setModeCrossDisplayShow(true);
        viewOptions.setTrafficLine(true);
        viewOptions.setAutoDrawRoute(true);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    private void initInfoWindowAdapter() {
        // The adapter returns a full custom window, so getInfoContents is never used and returns
        // null. navigate detaches the adapter and navigateComplete reattaches it, so bubbles
        // appear only in the waiting state.
        mInfoWindowAdapter = new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Inflating a new view each time means the current wait time and fare are
                // reapplied immediately below from the stored fields.
                mDriverInfoWindow = LayoutInflater.from(getContext()).inflate(R.layout.bubble_car_location, mAMapNaviView, false);
                mDriverBubbleHolder = new DriverBubbleHolder(mDriverInfoWindow);
                setDriverBubbleWaiting(mDriverBubbleWaitTime);
                setDriverBubbleMoney(mDriverBubbleMoney);
                return mDriverInfoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here rather than in onCreateView so mPresenter is ready before any view
        // code calls it.
        DaggerANavigateComponent.builder()
                .appComponent(getAppComponent())
                .aNavigateModule(new ANavigateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        // The map view, the navigation session and the presenter subscription are resumed together
        // and paused together in onPause, so no updates reach a hidden fragment.
        super.onResume();
        mAMapNaviView.onResume();
        mAMapNavi.resumeNavi();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        mAMapNavi.pauseNavi();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending cruise recenter so its callback cannot run on a destroyed map.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        mAMapNaviView.onDestroy();
        mAMapNavi.destroy();
        mPresenter.onDestory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears cruise mode and stops both aimless mode and route guidance on the shared
        // navigation instance.
        isCycle = false;
        mAMapNavi.stopAimlessMode();
        mAMapNavi.stopNavi();
    }

    @Override
    public void showTrafficLine(boolean show) {
        // Toggles both the route's traffic colouring and the map's own traffic layer, so the two
        // stay in step.
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setTrafficLine(show);
        mAMapNaviView.setViewOptions(viewOptions);
        mAMap.setTrafficEnabled(show);
    }

    @Override
    public void locate(LatLng latLng) {
        if (latLng == null) return;
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void navigate(LatLng ori, LatLng dest) {
        mRlNavigation.setVisibility(View.VISIBLE);
        mAMap.setInfoWindowAdapter(null);
        List<Marker> markers = mAMap.getMapScreenMarkers();
        for (Marker marker : markers) {
            marker.remove();
        }
        KLog.e("navigation", "navigate");
        isWait = false;
        isCycle = false;
        // Coordinates are compared exactly, so any change in either value counts as a new
        // destination.
        if (mNaviDest != null && mNaviDest.latitude == dest.latitude && mNaviDest.longitude == dest.longitude) {
            return;
        }
        // Tilt 60 gives the angled driving view during guidance.
        showCarFront(false);
        sList.clear();
        eList.clear();
        mNaviOrigin = ori;
        mNaviDest = dest;
        sList.add(new NaviLatLng(mNaviOrigin.latitude, mNaviOrigin.longitude));
        eList.add(new NaviLatLng(mNaviDest.latitude, mNaviDest.longitude));
        // Also posts MapEvent 201 and stops any current guidance before requesting the new route;
        // onCalculateRouteSuccess then starts guidance.
        calculate();
    }

    @Override
    public void navigateComplete() {
        KLog.e("navigation", "navigateComplete");
        mRlNavigation.setVisibility(View.GONE);
        isWait = true;
        mNaviDest = null;

        showTrafficLine(false);
        mAMap.clear();
        mAMapNavi.stopNavi();
        mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        showCarIcon();
    }

    @Override
    public void setOrderPoint(LatLng oriNavi, LatLng destNavi) {
        KLog.e("navigation", "setOrderPoint");
    }

    @Override
    public void postNaviInfo(NaviInfo info) {
        // Shows the metres left on the current step as a bare number; the next road label is
        // hidden when the SDK gives no name.
        mTvDistance.setText(info.getCurStepRetainDistance() + "");
        String nextRoadName = info.getNextRoadName();
        if (nextRoadName != null) {
            mTvRoad.setVisibility(View.VISIBLE);
            mTvRoad.setText(nextRoadName + "");
        } else {
            mTvRoad.setVisibility(View.GONE);
        }
        // Forwards the same NaviInfo to other screens as MapEvent 202.
        EventBus.getDefault().post(new MapEvent(202, info));
    }

    @Override
    public void cruise(LatLng latLng) {
        KLog.e("navigation", "cruise");
        isCycle = true;
        mAMapNavi.stopNavi();
        mAMap.clear();
        mAMapNavi.startAimlessMode(3);
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.transparent));
        viewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.transparent));
        viewOptions.setAutoLockCar(false);
        mAMapNaviView.setViewOptions(viewOptions);
        mAMap.setMyLocationEnabled(true);
        locate(latLng);
    }

    @Override
    public void showOrigin(LatLng latLng) {
        KLog.e("navigation", "showOrigin");
        if (latLng != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_qidian);
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
            // Anchor 0.5,0.5 centers the icon on the point rather than placing its bottom edge
            // there.
            mAMap.addMarker(new MarkerOptions().position(latLng).title("起点").anchor(0.5f, 0.5f).icon(des));
        }
    }

    @Override
    public void showDest(LatLng latLng) {
        KLog.e("navigation", "showDest");
        if (latLng != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian);
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
            mAMap.addMarker(new MarkerOptions().position(latLng).title("终点").anchor(0.5f, 0.5f).icon(des));
        }
    }

    @Override
    public void showCarIcon() {
        int icon = 0;
        if (AppConfig.isExpress()) {
            icon = R.drawable.map_car_white;
        } else if (AppConfig.isTaxi()) {
            icon = R.drawable.map_car_taxi;
        } else if (AppConfig.isSpecial()) {
            icon = R.drawable.map_car_black;
        } else if (AppConfig.isCarpool()) {
            icon = R.drawable.map_car_gray;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), icon);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
        mAMap.addMarker(new MarkerOptions().position(mPresenter.getLatLng()).title("起点").anchor(0.5f, 0.5f).draggable(false).icon(des)).showInfoWindow();
    }

    @Override
    public void showCarFront(boolean front) {
        KLog.e("navigation", "showCarFront");
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        // Tilt 0 gives a flat top-down view; false restores the 60-degree driving tilt used in
        // initOption.
        viewOptions.setTilt(front ? 0 : 60);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    @Override
    public void onInitNaviSuccess() {
        KLog.e("navigation", "onInitNaviSuccess");
        if (isCycle) {
            return;
        }
        KLog.e("navigation", "计算导航");
        if (sList.isEmpty() || eList.isEmpty()) return;
        calculate();
    }

    private void calculate() {
        // Stops any current guidance so the new route replaces it cleanly; MapEvent 201 tells
        // listeners a calculation has begun.
        mAMapNavi.stopNavi();
        EventBus.getDefault().post(new MapEvent(201));

        int strategy;
        try {
            // With all five flags false the SDK converts the preferences into a strategy code; if
            // that throws, the fixed fallback 10 is used so the route is still requested.
            strategy = mAMapNavi.strategyConvert(false, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 10;
        }

        // The null argument means the route has no waypoints between the single start and end
        // points.
        mAMapNavi.calculateDriveRoute(sList, eList, null, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        KLog.e("navigation", "onCalculateRouteSuccess");
        // A route finishing after cruise has started is discarded so guidance does not restart.
        if (isCycle) {
            return;
        }
        mAMapNavi.startNavi(1);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo info) {
        KLog.e("navigation", "onNaviInfoUpdate");
        if (isCycle) {
            return;
        }
        postNaviInfo(info);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        KLog.i(location.getCoord().getLatitude() + "," + location.getCoord().getLongitude());
    }

    @Override
    public void onNaviMapMode(int naviMode) {
        KLog.e("navigation", "onNaviMapMode");
    }

    @Override
    public void onNaviViewShowMode(int naviModel) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        isTouch = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        isTouch = false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (isCycle && !isTouch) {
            if (mSubscribe == null || mSubscribe.isUnsubscribed()) {
                mSubscribe = Observable.timer(6, TimeUnit.SECONDS)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(num -> {
                            locate(new LatLng(location.getLatitude(), location.getLongitude()));
                        }, KLog::e);
            }
        }
        if (isCycle && isTouch) {
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
        }
    }

    @Override
    public void setDriverBubbleWaiting(int waitingTime) {
        mDriverBubbleWaitTime = waitingTime;
        if (mDriverBubbleHolder == null) {
            return;
        }
        SpannableWrap.setText("已等待")
                .size(DisplayUtil.dp2px(getContext(), 12), false)
                .textColor(getContext().getResources().getColor(R.color.text_primary))
                .append(String.format(Locale.CHINA, "%02d:%02d", mDriverBubbleWaitTime / 60, mDriverBubbleWaitTime % 60))
                .size(DisplayUtil.dp2px(getContext(), 12), false)
                .textColor(getContext().getResources().getColor(R.color.primary))
                .into(mDriverBubbleHolder.mTvBubbleInfo);
    }

    @Override
    public void setDriverBubbleMoney(Double money) {
        mDriverBubbleMoney = money;
        if (mDriverBubbleHolder == null) {
            return;
        }
        if (money == null) {
            mDriverBubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        } else {
            mDriverBubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
        }
        SpannableWrap.setText(String.format(Locale.CHINA, "%.01f\n", mDriverBubbleMoney))
                .textColor(getContext().getResources().getColor(R.color.text_primary))
                .size(DisplayUtil.dp2px(getContext(), 15), false)
                .append("元")
                .textColor(getContext().getResources().getColor(R.color.text_aid_minor))
                .size(DisplayUtil.dp2px(getContext(), 10), false)
                .into(mDriverBubbleHolder.mTvBubbleMoney);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        KLog.e("navigation", "showLaneInfo");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void locationChange(AMapLocation location) {
        if (isWait) {
            locate(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        KLog.e("navigation", "onGetNavigationText");
    }

    @Override
    public void onEndEmulatorNavi() {
        KLog.e("navigation", "onEndEmulatorNavi");
    }

    @Override
    public void onArriveDestination() {
        KLog.e("navigation", "onArriveDestination");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        KLog.e("navigation", "onCalculateRouteFailure");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        KLog.e("navigation", "onReCalculateRouteForYaw");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        KLog.e("navigation", "onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        KLog.e("navigation", "onArrivedWayPoint");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviSetting() {
        KLog.e("navigation", "onNaviSetting");
    }

    @Override
    public void onNaviCancel() {
        KLog.e("navigation", "onNaviCancel");
    }

    @Override
    public boolean onNaviBackClick() {
        KLog.e("navigation", "onNaviBackClick");
        return false;
    }

    @Override
    public void onNaviTurnClick() {
        KLog.e("navigation", "onNaviTurnClick");
    }

    @Override
    public void onNextRoadClick() {
        KLog.e("navigation", "onNextRoadClick");
    }

    @Override
    public void onScanViewButtonClick() {
        KLog.e("navigation", "onScanViewButtonClick");
    }

    @Override
    public void onLockMap(boolean isLock) {
        KLog.e("navigation", "onLockMap" + isLock);
    }

    @Override
    public void onNaviViewLoaded() {
        KLog.e("navigation", "onNaviViewLoaded");
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        if (!isCycle) {
            mCrossDisplayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideModeCross() {
        mCrossDisplayView.setVisibility(View.GONE);
    }

    @Override
    public void onGetNavigationText(String s) {
        KLog.e("navigation", "onGetNavigationText");
    }

    @Override
    public void onStartNavi(int i) {
        KLog.e("navigation", "onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {
        KLog.e("navigation", "onTrafficStatusUpdate");
    }

    @Override
    public void onInitNaviFailure() {
        KLog.e("navigation", "onInitNaviFailure");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        KLog.e("navigation", "OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        KLog.e("navigation", "OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        KLog.e("navigation", "OnUpdateTrafficFacility");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        KLog.e("navigation", "updateAimlessModeStatistics");
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        KLog.e("navigation", "updateAimlessModeCongestionInfo");
    }

    @Override
    public void onPlayRing(int i) {
        KLog.e("navigation", "onPlayRing");
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        KLog.e("navigation", "onNaviInfoUpdated");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        KLog.e("navigation", "updateCameraInfo");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        KLog.e("navigation", "onServiceAreaUpdate");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        KLog.e("navigation", "showCross");
    }

    @Override
    public void hideCross() {
        KLog.e("navigation", "hideCross");
    }

    @Override
    public void hideLaneInfo() {
        KLog.e("navigation", "hideLaneInfo");
    }

    /**
     * Holds the views of one inflated bubble; a new holder is built each time getInfoWindow
     * inflates a window.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_bubble_info)
        TextView mTvBubbleInfo;
        @BindView(R.id.tv_bubble_money)
        TextView mTvBubbleMoney;
        @BindView(R.id.ll_bubble_money)
        LinearLayout mLlBubbleMoney;
        View mView;

        DriverBubbleHolder(View view) {
            mView = view;
            // Binding must run in the constructor so the fields are set before
            // setDriverBubbleWaiting or setDriverBubbleMoney use them.
            ButterKnife.bind(this, view);
        }
    }

}
