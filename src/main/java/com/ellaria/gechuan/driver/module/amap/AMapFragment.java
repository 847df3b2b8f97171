/*
 * Draws a driver's map screen: single-trip start and end markers with a driving route, shared-ride
 * pickup and drop-off markers with a multi-stop route, recorded trip tracks and fence shapes.
 * Almost all drawing is driven by MapEvent messages posted on EventBus, which onMapEvent
 * dispatches on the main thread by their integer type. Single-trip routes go through the injected
 * presenter and come back through routeShow into addToMap, which waits until the map has loaded.
 * Shared-ride routes are requested directly from the fragment's own RouteSearch, and
 * onDriveRouteSearched draws them and updates the moving car marker's info window. Fields such as
 * mTop, mOriginList, mPasList and mLatLonPoints are written by event handlers and read by later
 * callbacks, so the order in which events arrive matters.
 */
package com.ellaria.gechuan.driver.module.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.Car;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.module.amap.assist.DrivingRouteOverlay;
import com.ellaria.gechuan.driver.module.amap.dagger.AMapModule;
import com.ellaria.gechuan.driver.module.amap.dagger.DaggerAMapComponent;
import com.ellaria.gechuan.driver.util.PolylineUtils;
import com.ellaria.gechuan.utils.DisplayUtil;
import com.ellaria.gechuan.utils.RxUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * Serves as the view for AMapPresenter and as the listener for asynchronous route searches; only
 * the driving-route callback does any work.
 */
public class AMapFragment extends BaseFragment implements AMapContract.View, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Taken from mMapView in initMap. Every drawing method assumes it is non-null.
     */
    private AMap mAMap;
    /**
     * Pickup markers from the last shared-ride draw, kept so the next draw can remove them. Case
     * 3004 also stores non-final drop-off markers here.
     */
    private final List<Marker> mOriginMarkers = new ArrayList<>();
    private final List<Marker> mDestMarkers = new ArrayList<>();
    /**
     * Requested single-trip endpoints, set by event 3 and read by calculateDriverRoute and by
     * addToMap to fit the camera.
     */
    private LatLonPoint mStartPoint, mEndPoint;
    /**
     * Latest single-trip route from routeShow. addToMap draws nothing until this is set.
     */
    private DriveRouteResult mDriveRouteResult;
    private RouteSearch mRouteSearch;
    /**
     * Becomes true in the map-loaded callback, so addToMap can be called early and simply return
     * until the map is ready.
     */
    private boolean mIsMapLoaded;
    /**
     * Both default to 2, so until event 3 arrives addToMap takes the branch that uses the
     * public_pic_qidian and public_pic_zhongdian icons.
     */
    private int typeTime = 2;
    private int driverType = 2;
    /**
     * Extra bottom and top camera padding in pixels, added to DefaultPadding. mTop is also
     * multiplied by 8 to give the bottom padding in the shared-ride cases.
     */
    private int mBottom;
    private int mTop;
    /**
     * Base camera padding in pixels on every side when fitting bounds.
     */
    private static final int DefaultPadding = 80;
    /**
     * Coordinates of the markers currently drawn. They are used to fit the camera and, through
     * addThroughMarker, kept index-aligned with mPasList.
     */
    private List<LatLng> mOriginList = new ArrayList<>();
    private List<LatLng> mDestList = new ArrayList<>();

    /**
     * Endpoints and waypoints of the last shared-ride query. onDriveRouteSearched reuses them to
     * build the overlay, so they must not change between the request and its callback.
     */
    private LatLonPoint mCarpoolStart;
    private LatLonPoint mCarpoolEnd;
    private List<LatLonPoint> mLatLonPoints = new ArrayList<>();
    /**
     * Overlay of the current shared-ride route, removed before each new query or draw so only one
     * is shown.
     */
    private DrivingRouteOverlay mCarpoolRoute;
    /**
     * Car marker animated between positions. It is created lazily by the 3002, 3003 and 3011
     * handlers, and onDriveRouteSearched attaches its info window to it.
     */
    private SmoothMoveMarker mSmoothCar;
    /**
     * Car position seen at the previous processed location update; the next animation starts from
     * here.
     */
    private LatLng mLastCarPosition;
    /**
     * Rounded distance and duration of the latest shared-ride route, copied into the Car shown on
     * the car marker's info window.
     */
    private double mCurrentDistance;
    private double mCurrentDuration;
    /**
     * Set to 410 by event 3002 and to 500 by event 3003, then copied into the Car attached to the
     * car marker.
     */
    private int mMainOrderStatus;
    /**
     * Trace line drawn by event 3004, removed before a new one is added.
     */
    private Polyline mTracePolyline;
    /**
     * Delayed marker drawing started by addOriginAndDest, cancelled in onDestroyView.
     */
    private Subscription mOriginDestSubscription;

    @Inject
    AMapPresenter mAMapPresenter;

    /**
     * Passenger entries in the same order as mOriginList and mDestList; addThroughMarker reads the
     * phone number by the same index.
     */
    private List<DetailPasListEntity.ListPasInfoBean> mPasList = new ArrayList<>();
    /**
     * Counts location events of type 3011. Only every third one is processed, and then it is reset
     * to 0.
     */
    private int count = 0;

    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and bound before initMap, because initMap uses the bound mMapView.
        mView = inflater.inflate(R.layout.fragment_amap, container, false);
        ButterKnife.bind(AMapFragment.this, mView);
        initMap(savedInstanceState);
        //订阅事件总线
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which precedes onCreateView, so mAMapPresenter is set before
        // any event or lifecycle call uses it.
        DaggerAMapComponent.builder()
            .appComponent(getAppComponent())
            .aMapModule(new AMapModule(this))
            .build()
            .inject(AMapFragment.this);
    }

    /**
     * 地图相关事件
     *
     * @param event MapEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Each case reads event.obj1 to obj4 as the types it expects. Some cases check for null
        // first and silently ignore incomplete events; others cast without checking.
        switch (event.type) {
            case 1: {
                //调整地图视野以包含两个点
                LatLngBounds.Builder builder1 = LatLngBounds.builder();
                // The four 80 px paddings match DefaultPadding, and the camera moves over 500 ms.
                builder1.include((LatLng) event.obj1);
                builder1.include((LatLng) event.obj2);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder1.build(), 80, 80, 80, 80), 500, null);
                break;
            }
            case 3: {
                //根据起终点重新计算路线
                if (event.obj1 == null || event.obj2 == null) {
                    break;
                }
                LatLng start = (LatLng) event.obj1;
                LatLng end = (LatLng) event.obj2;
                // The casts unbox directly, so obj3 and obj4 must be Integer values. They pick the
                // marker icons that addToMap uses later.
                typeTime = (int) event.obj3;
                driverType = (int) event.obj4;
                mStartPoint = new LatLonPoint(start.latitude, start.longitude);
                mEndPoint = new LatLonPoint(end.latitude, end.longitude);
                // Only starts the search; the route is drawn once a result reaches routeShow.
                calculateDriverRoute();
                break;
            }
            case 5: {
                //设置地图上下边距并重新绘制路线
                if (event.obj1 == null || event.obj2 == null) {
                    break;
                }
                mTop = (int) event.obj1;
                mBottom = (int) event.obj2;
                // Redraws with the new padding. This does nothing until a route result exists and
                // the map has loaded.
                addToMap();
                break;
            }
            case 6: {
                //在地图上添加标记并移动到中心
                if (event.obj1 == null) {
                    break;
                }
                pointAddToMapCenter((LatLng) event.obj1);
                break;
            }
            case 9: {
                //在地图上添加起、终点
                addOriginAndDest((LatLng) event.obj1, (LatLng) event.obj2, (int) event.obj3);
                break;
            }
            case 10: {
                //显示实际行驶路线
                if (event.obj1 == null) {
                    break;
                }
                // The string is decoded by PolylineUtils into points; showRealRoute requires at
                // least one point.
                showRealRoute(PolylineUtils.decodePoly((String) event.obj1));
                break;
            }
            case 3011: {
                //每收到三次定位，平滑移动车辆并重新规划拼单路线
                if (event.obj1 == null || event.obj2 == null) {
                    break;
                }
                count++;
                if (count == 3) {
                    AMapLocation aMapLocation = (AMapLocation) event.obj1;
                    DetailPasListEntity detail = (DetailPasListEntity) event.obj2;
                    // Statuses 410 and 420 route through passenger origins; 500 routes through
                    // destinations. Any other status only resets count.
                    switch (detail.getMainJoinStatus()) {
                        case 410:
                        case 420: {
                            // The very first processed update only records the position, since
                            // there is no earlier point to animate from.
                            if (mLastCarPosition != null) {
                                List<LatLng> pointList1 = new ArrayList<>();
                                pointList1.add(mLastCarPosition);
                                pointList1.add(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                                LatLng p = pointList1.get(0);
                                // The returned index decides where the animated sub-list starts.
                                // The point at that index is replaced with the previous position,
                                // so the car glides from there toward the new fix.
                                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(pointList1, p);
                                pointList1.set(pair.first, p);
                                List<LatLng> subList = pointList1.subList(pair.first, pointList1.size());
                                if (mSmoothCar == null) {
                                    mSmoothCar = new SmoothMoveMarker(mAMap);
                                    mSmoothCar.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                                    mSmoothCar.setPoints(subList);
                                    // The same 40-unit duration is set on every move, so a longer
                                    // jump animates faster rather than taking longer.
                                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                                    mSmoothCar.startSmoothMove();
                                } else {
                                    mSmoothCar.setPoints(subList);
                                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                                    mSmoothCar.startSmoothMove();
                                }
                                // Stored after the animation starts, ready to be the starting
                                // point of the next processed update.
                                mLastCarPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                List<DetailPasListEntity.ListPasInfoBean> orderInfoList = new ArrayList<>();
                                // Skips passengers with join status 430 or close status 1; the
                                // rest keep their original order.
                                if (detail.getOrderInfoList() != null && detail.getOrderInfoList().size() > 0) {
                                    for (int i = 0; i < detail.getOrderInfoList().size(); i++) {
                                        if (detail.getOrderInfoList().get(i).getJoinStatus() == 430
                                                || detail.getOrderInfoList().get(i).getCloseStatus() == 1) {
                                            continue;
                                        }
                                        orderInfoList.add(detail.getOrderInfoList().get(i));
                                    }
                                }
                                // With no remaining passenger there is nothing to route. This
                                // break leaves only the inner switch, so count is still reset.
                                if (orderInfoList.isEmpty()) {
                                    break;
                                }
                                // The last remaining passenger's origin becomes the route end, and
                                // the others' origins become waypoints in list order. Example: A,
                                // B, C give end C with waypoints A and B.
                                DetailPasListEntity.ListPasInfoBean recent = orderInfoList.get(orderInfoList.size() - 1);
                                orderInfoList.remove(recent);
                                // Starts from the presenter's car position rather than the
                                // location in this event.
                                mCarpoolStart = mAMapPresenter.getCarLatLon();
                                mCarpoolEnd = new LatLonPoint(recent.getOriginLat(), recent.getOriginLng());
                                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mCarpoolStart, mCarpoolEnd);
                                // Cleared and refilled in place, because onDriveRouteSearched
                                // reads the same list when it draws the overlay.
                                mLatLonPoints.clear();
                                if (orderInfoList.size() > 0) {
                                    for (int i = 0; i < orderInfoList.size(); i++) {
                                        LatLonPoint latLonPoint = new LatLonPoint(orderInfoList.get(i).getOriginLat(), orderInfoList.get(i).getOriginLng());
                                        mLatLonPoints.add(latLonPoint);
                                    }
                                }
                                // The old overlay is removed now, so while the asynchronous search
                                // runs no route is shown.
                                if (mCarpoolRoute != null) {
                                    mCarpoolRoute.removeFromMap();
                                }
                                // The result arrives in onDriveRouteSearched.
                                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, mLatLonPoints, null, "");
                                mRouteSearch.calculateDriveRouteAsyn(query);
                            } else {
                                // First update in these statuses: only remember where the car is.
                                mLastCarPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            }
                            break;
                        }
                        case 500: {
                            // Same flow as the 410/420 branch, but it uses destinations instead of
                            // origins and skips passengers with join status 600 instead of 430.
                            if (mLastCarPosition != null) {
                                List<LatLng> pointList1 = new ArrayList<>();
                                pointList1.add(mLastCarPosition);
                                pointList1.add(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                                LatLng p = pointList1.get(0);
                                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(pointList1, p);
                                pointList1.set(pair.first, p);
                                List<LatLng> subList = pointList1.subList(pair.first, pointList1.size());
                                if (mSmoothCar == null) {
                                    mSmoothCar = new SmoothMoveMarker(mAMap);
                                    mSmoothCar.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                                    mSmoothCar.setPoints(subList);
                                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                                    mSmoothCar.startSmoothMove();
                                } else {
                                    mSmoothCar.setPoints(subList);
                                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                                    mSmoothCar.startSmoothMove();
                                }
                                mLastCarPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                List<DetailPasListEntity.ListPasInfoBean> orderInfoList = new ArrayList<>();
                                if (detail.getOrderInfoList() != null && detail.getOrderInfoList().size() > 0) {
                                    for (int i = 0; i < detail.getOrderInfoList().size(); i++) {
                                        if (detail.getOrderInfoList().get(i).getJoinStatus() == 600
                                                || detail.getOrderInfoList().get(i).getCloseStatus() == 1) {
                                            continue;
                                        }
                                        orderInfoList.add(detail.getOrderInfoList().get(i));
                                    }
                                }
                                if (orderInfoList.isEmpty()) {
                                    break;
                                }
                                DetailPasListEntity.ListPasInfoBean recent = orderInfoList.get(orderInfoList.size() - 1);
                                orderInfoList.remove(recent);
                                mCarpoolStart = mAMapPresenter.getCarLatLon();
                                // The route ends at the last remaining passenger's destination,
                                // with the other destinations as waypoints.
                                mCarpoolEnd = new LatLonPoint(recent.getDestLat(), recent.getDestLng());
                                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mCarpoolStart, mCarpoolEnd);
                                mLatLonPoints.clear();
                                if (orderInfoList.size() > 0) {
                                    for (int i = 0; i < orderInfoList.size(); i++) {
                                        LatLonPoint latLonPoint = new LatLonPoint(orderInfoList.get(i).getDestLat(), orderInfoList.get(i).getDestLng());
                                        mLatLonPoints.add(latLonPoint);
                                    }
                                }
                                if (mCarpoolRoute != null) {
                                    mCarpoolRoute.removeFromMap();
                                }
                                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, mLatLonPoints, null, "");
                                mRouteSearch.calculateDriveRouteAsyn(query);
                            } else {
                                mLastCarPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            }
                            break;
                        }
                    }
                    // Reached after every inner case, including its early breaks, so the
                    // three-event cycle always restarts.
                    count = 0;
                }
                break;
            }
            case 3001: {
                //在地图上添加全部乘客的起、终点
                DetailPasListEntity entity1 = (DetailPasListEntity) event.obj1;
                mTop = (int) event.obj2;
                // The list is copied, so later changes to the entity's list do not affect the
                // markers. Status 400 draws both origin and destination markers.
                List<DetailPasListEntity.ListPasInfoBean> orderInfoList = new ArrayList<>(entity1.getOrderInfoList());
                // Example: mTop = 50 gives a top padding of 130 px and a bottom padding of 80 +
                // 400 = 480 px.
                addPasListToMap(orderInfoList, mTop, mTop * 8, 400);
                break;
            }
            case 3002: {
                //接乘客途中：规划经过各乘客起点的路线
                mMainOrderStatus = 410;
                DetailPasListEntity entity2 = (DetailPasListEntity) event.obj1;
                mTop = (int) event.obj2;
                /** 根据waypoint 生成经过的点 */
                List<DetailPasListEntity.ListPasInfoBean> orderInfoList1 = new ArrayList<>();
                if (entity2.getOrderInfoList() != null && entity2.getOrderInfoList().size() > 0) {
                    for (int i = 0; i < entity2.getOrderInfoList().size(); i++) {
                        if (entity2.getOrderInfoList().get(i).getJoinStatus() == 430
                                || entity2.getOrderInfoList().get(i).getCloseStatus() == 1) {
                            continue;
                        }
                        orderInfoList1.add(entity2.getOrderInfoList().get(i));
                    }
                }
                // Runs before the empty check, so old markers are cleared and the camera moves
                // even when every passenger is filtered out.
                addPasListToMap(orderInfoList1, mTop, mTop * 8, 410);
                if (orderInfoList1.isEmpty()) {
                    break;
                }
                // The last passenger's origin is the end and the others are waypoints, as in the
                // 3011 handler.
                DetailPasListEntity.ListPasInfoBean recent = orderInfoList1.get(orderInfoList1.size() - 1);
                orderInfoList1.remove(recent);
                mCarpoolStart = mAMapPresenter.getCarLatLon();
                mCarpoolEnd = new LatLonPoint(recent.getOriginLat(), recent.getOriginLng());
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mCarpoolStart, mCarpoolEnd);
                mLatLonPoints.clear();
                if (orderInfoList1.size() > 0) {
                    for (int i = 0; i < orderInfoList1.size(); i++) {
                        LatLonPoint latLonPoint = new LatLonPoint(orderInfoList1.get(i).getOriginLat(), orderInfoList1.get(i).getOriginLng());
                        mLatLonPoints.add(latLonPoint);
                    }
                }
                if (mCarpoolRoute != null) {
                    mCarpoolRoute.removeFromMap();
                }
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, mLatLonPoints, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);
                // The car is put at the presenter's position with a single-point move. This also
                // creates mSmoothCar, which the asynchronous route callback needs.
                mLastCarPosition = mAMapPresenter.getCarLatLng();
                List<LatLng> pointList1 = new ArrayList<>();
                pointList1.add(mLastCarPosition);
                // Both branches set the same points and duration; the first branch also creates
                // the marker and its gray car icon.
                if (mSmoothCar == null) {
                    mSmoothCar = new SmoothMoveMarker(mAMap);
                    mSmoothCar.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                    mSmoothCar.setPoints(pointList1);
                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                    mSmoothCar.startSmoothMove();
                } else {
                    mSmoothCar.setPoints(pointList1);
                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                    mSmoothCar.startSmoothMove();
                }
                break;
            }
            case 3003: {
                //送乘客途中：规划经过各乘客终点的路线
                mMainOrderStatus = 500;
                DetailPasListEntity entity2 = (DetailPasListEntity) event.obj1;
                mTop = (int) event.obj2;
                /** 根据waypoint 生成经过的点 */
                List<DetailPasListEntity.ListPasInfoBean> orderInfoList = new ArrayList<>();
                if (entity2.getOrderInfoList() != null && entity2.getOrderInfoList().size() > 0) {
                    for (int i = 0; i < entity2.getOrderInfoList().size(); i++) {
                        // Passengers with join status 600 or close status 1 are left out of both
                        // markers and route.
                        if (entity2.getOrderInfoList().get(i).getJoinStatus() == 600
                                || entity2.getOrderInfoList().get(i).getCloseStatus() == 1) {
                            continue;
                        }
                        orderInfoList.add(entity2.getOrderInfoList().get(i));
                    }
                }
                // Status 500 draws only destination markers, but the camera still fits the origins
                // and the car.
                addPasListToMap(orderInfoList, mTop, mTop * 8, 500);
                if (orderInfoList.isEmpty()) {
                    break;
                }
                DetailPasListEntity.ListPasInfoBean recent1 = orderInfoList.get(orderInfoList.size() - 1);
                orderInfoList.remove(recent1);
                mCarpoolStart = mAMapPresenter.getCarLatLon();
                // The last passenger's destination is the end, and the other destinations are the
                // waypoints.
                mCarpoolEnd = new LatLonPoint(recent1.getDestLat(), recent1.getDestLng());
                RouteSearch.FromAndTo fromAndTo1 = new RouteSearch.FromAndTo(mCarpoolStart, mCarpoolEnd);
                mLatLonPoints.clear();
                if (orderInfoList.size() > 0) {
                    for (int i = 0; i < orderInfoList.size(); i++) {
                        LatLonPoint latLonPoint = new LatLonPoint(orderInfoList.get(i).getDestLat(), orderInfoList.get(i).getDestLng());
                        mLatLonPoints.add(latLonPoint);
                    }
                }
                if (mCarpoolRoute != null) {
                    mCarpoolRoute.removeFromMap();
                }
                RouteSearch.DriveRouteQuery query1 = new RouteSearch.DriveRouteQuery(fromAndTo1, 10, mLatLonPoints, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query1);
                // As in 3002, the car marker is placed or created after the search starts but
                // before its asynchronous result is handled.
                mLastCarPosition = mAMapPresenter.getCarLatLng();
                List<LatLng> pointList = new ArrayList<>();
                pointList.add(mLastCarPosition);
                if (mSmoothCar == null) {
                    mSmoothCar = new SmoothMoveMarker(mAMap);
                    mSmoothCar.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                    mSmoothCar.setPoints(pointList);
                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                    mSmoothCar.startSmoothMove();
                } else {
                    mSmoothCar.setPoints(pointList);
                    mSmoothCar.setTotalDuration(40);// 设置平滑移动的总时间
                    mSmoothCar.startSmoothMove();
                }
                break;
            }
            case 3004: {
                //显示拼单的上、下车点及行驶轨迹
                DetailPasListEntity entity2 = (DetailPasListEntity) event.obj1;
                mTop = (int) event.obj2;
                // Coordinates and markers from any earlier draw are cleared before this view is
                // built from the entity's special points.
                mOriginList.clear();
                mDestList.clear();
                for (int i = 0; i < mOriginMarkers.size(); i++) {
                    mOriginMarkers.get(i).remove();
                }
                for (int i = 0; i < mDestMarkers.size(); i++) {
                    mDestMarkers.get(i).remove();
                }
                List<DetailPasListEntity.PasLatLng> passengerGetOnPoint = entity2.getSpecialPoints().getPassengerGetOnPoint();
                List<DetailPasListEntity.PasLatLng> passengerGetOffPoint = entity2.getSpecialPoints().getPassengerGetOffPoint();
                // The first boarding point uses the public_pic_qidian icon and later ones use
                // map_icon_point_start. Each is recorded for both removal and camera bounds.
                if (passengerGetOnPoint != null && passengerGetOnPoint.size() > 0) {
                    Bitmap bitmapStart11 = null;
                    for (int i = 0; i < passengerGetOnPoint.size(); i++) {
                        LatLng latLng = new LatLng(passengerGetOnPoint.get(i).getLat(), passengerGetOnPoint.get(i).getLng());
                        // Reassigned on every pass, so the null initial value is never used.
                        if (i == 0) {
                            bitmapStart11 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_qidian);
                        } else {
                            bitmapStart11 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
                        }
                        Marker marker = mAMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).title("").snippet("")
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmapStart11)));
                        mOriginMarkers.add(marker);
                        mOriginList.add(new LatLng(passengerGetOnPoint.get(i).getLat(), passengerGetOnPoint.get(i).getLng()));
                    }
                }
                if (passengerGetOffPoint != null && passengerGetOffPoint.size() > 0) {
                    for (int i = 0; i < passengerGetOffPoint.size(); i++) {
                        LatLng latLng = new LatLng(passengerGetOffPoint.get(i).getLat(), passengerGetOffPoint.get(i).getLng());
                        // Only the final drop-off point gets public_pic_zhongdian and goes into
                        // mDestMarkers. Earlier drop-offs are tracked in mOriginMarkers, but both
                        // lists are cleared of markers the same way next time.
                        if (i == passengerGetOffPoint.size() - 1) {
                            Marker marker1 = mAMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).title("").snippet("")
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian))));
                            mDestMarkers.add(marker1);
                        } else {
                            Marker marker1 = mAMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).title("").snippet("")
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end))));
                            mOriginMarkers.add(marker1);
                        }
                        mDestList.add(new LatLng(passengerGetOffPoint.get(i).getLat(), passengerGetOffPoint.get(i).getLng()));
                    }
                }
                // Any planned shared-ride route and previous trace are removed, so only this
                // recorded trace is shown.
                List<LatLng> decodePoly = PolylineUtils.decodePoly(entity2.getTracePoints());
                if (mCarpoolRoute != null) {
                    mCarpoolRoute.removeFromMap();
                }
                if (mTracePolyline != null) {
                    mTracePolyline.remove();
                }
                // Width 5 with the map_route colour, the same style showRealRoute uses.
                mTracePolyline = mAMap.addPolyline(new PolylineOptions().addAll(decodePoly)
                    .width(5).color(getContext().getResources().getColor(R.color.map_route)));
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (int i = 0; i < mOriginList.size(); i++) {
                    builder.include(mOriginList.get(i));
                }
                for (int i = 0; i < mDestList.size(); i++) {
                    builder.include(mDestList.get(i));
                }
                // The camera fits only the boarding and drop-off points, not every trace point.
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding + mTop, DefaultPadding + mTop * 8), 200, null);
                break;
            }
            case 3010: {
                //调整地图视野以包含当前拼单的相关点
                LatLngBounds.Builder builder10 = LatLngBounds.builder();
                DetailPasListEntity entity = (DetailPasListEntity) event.obj1;
                List<DetailPasListEntity.ListPasInfoBean> orderInfoList11 = new ArrayList<>();
                orderInfoList11.addAll(entity.getOrderInfoList());
                // Bounds depend on the main status: 400 and 600 include every origin and
                // destination; 410 includes origins plus the car; 500 includes destinations plus
                // the car.
                switch (entity.getMainJoinStatus()) {
                    case 400:
                    case 600:
                        for (int i = 0; i < orderInfoList11.size(); i++) {
                            LatLng latLng3 = new LatLng(orderInfoList11.get(i).getOriginLat(), orderInfoList11.get(i).getOriginLng());
                            LatLng latLng4 = new LatLng(orderInfoList11.get(i).getDestLat(), orderInfoList11.get(i).getDestLng());
                            builder10.include(latLng3);
                            builder10.include(latLng4);
                        }
                        break;
                    case 410:
                        for (int i = 0; i < orderInfoList11.size(); i++) {
                            LatLng latLng3 = new LatLng(orderInfoList11.get(i).getOriginLat(), orderInfoList11.get(i).getOriginLng());
                            builder10.include(latLng3);
                        }
                        builder10.include(mAMapPresenter.getCarLatLng());
                        break;
                    case 500:
                        for (int i = 0; i < orderInfoList11.size(); i++) {
                            LatLng latLng4 = new LatLng(orderInfoList11.get(i).getDestLat(), orderInfoList11.get(i).getDestLng());
                            builder10.include(latLng4);
                        }
                        builder10.include(mAMapPresenter.getCarLatLng());
                        break;
                }
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder10.build(), DefaultPadding, DefaultPadding, DefaultPadding + mTop, DefaultPadding + mTop * 8), 200, null);
                break;
            }
        }
    }

    /**
     * Rebuilds shared-ride markers from orderInfoList and fits the camera. status picks which ends
     * get markers and what the bounds include; top and bottom are extra padding in pixels.
     */
    private void addPasListToMap(List<DetailPasListEntity.ListPasInfoBean> orderInfoList, int top, int bottom, int status) {
        List<LatLng> originList = new ArrayList<>();
        List<LatLng> destList = new ArrayList<>();
        for (int i = 0; i < orderInfoList.size(); i++) {
            LatLng latLng = new LatLng(orderInfoList.get(i).getOriginLat(), orderInfoList.get(i).getOriginLng());
            LatLng latLng2 = new LatLng(orderInfoList.get(i).getDestLat(), orderInfoList.get(i).getDestLng());
            originList.add(latLng);
            destList.add(latLng2);
        }
        // The three shared lists are refilled from the same input in one order, so index i refers
        // to the same passenger in each list.
        mOriginList.clear();
        mDestList.clear();
        mPasList.clear();
        mOriginList.addAll(originList);
        mDestList.addAll(destList);
        mPasList.addAll(orderInfoList);
        // Markers from the previous draw are removed before new ones are added.
        for (int i = 0; i < mOriginMarkers.size(); i++) {
            mOriginMarkers.get(i).remove();
        }
        for (int i = 0; i < mDestMarkers.size(); i++) {
            mDestMarkers.get(i).remove();
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // 400 and 600 draw both origins and destinations; 410 draws only origins, and 500 only
        // destinations. Any other status draws no markers and fits an empty builder.
        switch (status) {
            case 400:
            case 600:
                Bitmap bitmapStart21 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_qidian);
                Bitmap bitmapEnd21 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian);
                // The first origin gets public_pic_qidian and the rest map_icon_point_start; the
                // first destination gets public_pic_zhongdian and the rest map_icon_point_end.
                addThroughMarker(bitmapStart21, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start), mOriginList, mOriginMarkers, R.drawable.map_icon_point_start);
                addThroughMarker(bitmapEnd21, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end), mDestList, mDestMarkers, R.drawable.map_icon_point_end);
                for (int i = 0; i < mOriginList.size(); i++) {
                    builder.include(mOriginList.get(i));
                }
                for (int i = 0; i < mDestList.size(); i++) {
                    builder.include(mDestList.get(i));
                }
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding + top, DefaultPadding + bottom), 200, null);
                break;
            // The first origin is highlighted with the light icon. Destinations are not drawn, but
            // they, like the car, still count toward the camera bounds.
            case 410:
                Bitmap bitmapStart2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start_light);
                Bitmap bitmapStart3 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
                addThroughMarker(bitmapStart2, bitmapStart3, mOriginList, mOriginMarkers, R.drawable.map_icon_point_start);
                for (int i = 0; i < mOriginList.size(); i++) {
                    builder.include(mOriginList.get(i));
                }
                for (int i = 0; i < mDestList.size(); i++) {
                    builder.include(mDestList.get(i));
                }
                LatLng carLatLng = mAMapPresenter.getCarLatLng();
                builder.include(carLatLng);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding + top, DefaultPadding + bottom), 200, null);
                break;
            // The first destination gets the light icon and the last one public_pic_zhongdian.
            // Origins are not drawn, but the bounds still include them.
            case 500:
                Bitmap bitmapEnd4 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end_light);
                Bitmap bitmapEnd5 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian);
                addThroughMarker(bitmapEnd4, bitmapEnd5, mDestList, mDestMarkers, R.drawable.map_icon_point_end);
                for (int i = 0; i < mOriginList.size(); i++) {
                    builder.include(mOriginList.get(i));
                }
                for (int i = 0; i < mDestList.size(); i++) {
                    builder.include(mDestList.get(i));
                }
                LatLng carLatLng2 = mAMapPresenter.getCarLatLng();
                builder.include(carLatLng2);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding + top, DefaultPadding + bottom), 200, null);
                break;
            default:
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding + top, DefaultPadding + bottom), 200, null);
                break;
        }
    }

    /**
     * Adds one marker per point in orderList: the first gets bitmapStart21, the last (if different
     * from the first) bitmapStart11, and any in between are decoded from res. With one point only
     * the first icon is used.
     */
    private void addThroughMarker(Bitmap bitmapStart21, Bitmap bitmapStart11, List<LatLng> orderList, List<Marker> markerList, int res) {
        for (int i = 0; i < orderList.size(); i++) {
            // Read by the same index as orderList, which depends on addPasListToMap filling
            // mPasList and the coordinate lists together.
            String phone = mPasList.get(i).getPassengerMobile();
            // The snippet shows the last four characters of the mobile number, or nothing when it
            // is empty, for the info window adapter set in initMap.
            if (i == 0) {
                Marker marker = mAMap.addMarker(new MarkerOptions().position(orderList.get(i)).anchor(0.5f, 0.5f).title("").snippet(String.format("尾号%s", TextUtils.isEmpty(phone) ? "" : phone.substring(phone.length() - 4)))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmapStart21)));
                markerList.add(marker);
            } else if (i == orderList.size() - 1) {
                Marker marker = mAMap.addMarker(new MarkerOptions().position(orderList.get(i)).anchor(0.5f, 0.5f).title("").snippet(String.format("尾号%s", TextUtils.isEmpty(phone) ? "" : phone.substring(phone.length() - 4)))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmapStart11)));
                markerList.add(marker);
            } else {
                Marker marker = mAMap.addMarker(new MarkerOptions().position(orderList.get(i)).anchor(0.5f, 0.5f).title("").snippet(String.format("尾号%s", TextUtils.isEmpty(phone) ? "" : phone.substring(phone.length() - 4)))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), res))));
                markerList.add(marker);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消订阅
        EventBus.getDefault().unregister(AMapFragment.this);
        // Cancels a pending addOriginAndDest draw, so it cannot touch the map after mMapView is
        // destroyed.
        if (mOriginDestSubscription != null) {
            mOriginDestSubscription.unsubscribe();
        }
        // Ends the map view's lifecycle, which initMap began with mMapView.onCreate.
        mMapView.onDestroy();
    }

    /**
     * Starts the map view's lifecycle and prepares the map: the load listener, the route search
     * used for shared rides, the marker info windows and click handling.
     */
    private void initMap(final Bundle savedInstanceState) {
        //创建地图
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }

        if (mAMap != null) {
            // Loading can finish after a route result has already arrived, so addToMap is retried
            // here once the map is ready.
            mAMap.setOnMapLoadedListener(() -> {
                mIsMapLoaded = true;
                addToMap();
            });
            // Used only for shared-ride queries; its results come back to this fragment's
            // onDriveRouteSearched.
            mRouteSearch = new RouteSearch(getContext());
            mRouteSearch.setRouteSearchListener(this);
            // Two separate adapter instances: one supplies info window views, the other handles
            // marker clicks.
            mAMap.setInfoWindowAdapter(new AMapPasMarkerAdapter(getContext()));
            mAMap.setOnMarkerClickListener(new AMapPasMarkerAdapter(getContext()));
            //在地图上隐藏缩放组件
            mAMap.getUiSettings().setZoomControlsEnabled(false);
        }
    }

    /**
     * Requests a single-trip route only when both endpoints have been set by event 3; otherwise it
     * does nothing.
     */
    public void calculateDriverRoute() {
        if (mStartPoint != null && mEndPoint != null) {
            mAMapPresenter.routeSearch(mStartPoint, mEndPoint);
        }
    }

    /**
     * 在地图中添加起终点标记及驾车路线
     */
    private void addToMap() {
        // Called from the load callback, routeShow and event 5; only the last of these, once both
        // conditions hold, actually draws.
        if (!mIsMapLoaded || mDriveRouteResult == null) {
            return;
        }
        // Clearing removes every overlay on the map, including passenger markers, fences and trace
        // lines drawn by other paths.
        mAMap.clear();
        final LatLng startLatLng = new LatLng(mDriveRouteResult.getStartPos().getLatitude(), mDriveRouteResult.getStartPos().getLongitude());
        final LatLng endLatLng = new LatLng(mDriveRouteResult.getTargetPos().getLatitude(), mDriveRouteResult.getTargetPos().getLongitude());

        Bitmap bitmapStart;
        Bitmap bitmapEnd;
        // When typeTime is 1, 3 or 4, the start shows a car icon chosen by driverType (1, 4, 3,
        // otherwise black) and the end shows public_pic_qidian. Other typeTime values use the
        // start and end icons.
        if (typeTime == 1 || typeTime == 3 || typeTime == 4) {
            if (driverType == 1) {
                bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_taxi);
            } else if (driverType == 4) {
                bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_white);
            } else if (driverType == 3) {
                bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_gray);
            } else {
                bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_black);
            }
            bitmapEnd = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        } else {
            bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
            bitmapEnd = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
        }
        mAMap.addMarker(new MarkerOptions().position(startLatLng).title("起点").anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapStart)));
        mAMap.addMarker(new MarkerOptions().position(endLatLng).title("终点").anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapEnd)));
        // Only the first path of the result is drawn, without node icons and in one colour.
        final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
        final DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(getContext(), mAMap, drivePath, mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null);
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.setIsColorfulline(false);
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap(getContext());
        // The camera fits the requested endpoints from event 3 rather than the result's positions,
        // padded by mTop and mBottom.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude()));
        builder.include(new LatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude()));
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding + mTop, DefaultPadding + mBottom), 200, null);
    }

    /**
     * 在地图上添加标记并移动到中心
     *
     * @param position LatLng
     */
    private void pointAddToMapCenter(LatLng position) {
        // A null position is ignored, so no marker is added and the camera does not move.
        if (position == null) {
            return;
        }
        final Bitmap bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        mAMap.addMarker(new MarkerOptions().position(position).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapStart)));
        // The camera moves to zoom level 15 over 800 ms.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15), 800, null);
    }

    /**
     * 添加起终点到地图上
     *
     * @param start  LatLng
     * @param end    LatLng
     * @param bottom 底部边距
     */
    private void addOriginAndDest(LatLng start, LatLng end, int bottom) {
        // The map is cleared at once, while the new markers appear only after an 800 ms timer, on
        // whatever scheduler RxUtil.applySchedulers selects.
        mAMap.clear();
        // Kept in a field so onDestroyView can cancel it. A new call replaces the field.
        mOriginDestSubscription = Observable.timer(800, TimeUnit.MILLISECONDS)
            .compose(RxUtil.applySchedulers())
            .subscribe(aLong -> {
                // With no start nothing is drawn. With a start but no end only the start marker
                // appears and the camera does not move.
                if (start == null) {
                    return;
                }
                final Bitmap bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
                mAMap.addMarker(new MarkerOptions().position(start).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapStart)));

                if (end == null) {
                    return;
                }
                final Bitmap bitmapEnd = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
                mAMap.addMarker(new MarkerOptions().position(end).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapEnd)));
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(start);
                builder.include(end);
                // The bottom padding is bottom + 240 without DefaultPadding. Example: bottom = 300
                // gives 540 px.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding, bottom + 240), 500, null);
            });
    }

    @Override
    public void routeShow(DriveRouteResult result) {
        // The result is stored first, so addToMap can still draw it later if the map has not
        // loaded yet.
        mDriveRouteResult = result;
        addToMap();
    }

    /**
     * 显示实际行驶的路线
     *
     * @param polyLan List<LatLng>
     */
    @Override
    public void showRealRoute(List<LatLng> polyLan) {
        mAMap.clear();
        // polyLan must hold at least one point; with a single point the start and end markers
        // coincide.
        LatLng start = polyLan.get(0);
        LatLng end = polyLan.get(polyLan.size() - 1);
        final Bitmap bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        final Bitmap bitmapEnd = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
        // A fixed 330 dp bottom padding, converted to pixels for the current screen density.
        int bottom = DisplayUtil.dp2px(getContext(), 330);
        mAMap.addMarker(new MarkerOptions().position(start).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapStart)));
        mAMap.addMarker(new MarkerOptions().position(end).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmapEnd)));
        mAMap.addPolyline(new PolylineOptions().addAll(polyLan).width(5).color(getContext().getResources().getColor(R.color.map_route)));
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(start);
        builder.include(end);
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding, DefaultPadding, DefaultPadding, bottom), 200, null);
    }

    /**
     * 显示电子围栏
     *
     * @param radius 半径(单位: 米)
     * @param point  经纬点
     */
    @Override
    public void showRoundFence(int radius, LatLng point) {
        // Radius is in metres. The fill uses the stroke colour with a leading alpha byte, so the
        // circle stays see-through.
        mAMap.addCircle(new CircleOptions().center(point).radius(radius).strokeWidth(10).strokeColor(Color.parseColor("#0099FF")).fillColor(Color.parseColor("#330099FF")));
    }

    /**
     * 显示电子围栏
     *
     * @param pointList List<String>
     */
    @Override
    public void showPolygon(List<String> pointList) {
        PolygonOptions polygonOptions = new PolygonOptions();
        LatLng latLng = null;
        // Each string is "longitude,latitude": index 1 is the latitude. Example: "116.4,39.9"
        // gives LatLng(39.9, 116.4).
        for (String point : pointList) {
            String[] temp = point.split(",");
            // A string without a comma or with non-numeric parts throws here, and no polygon is
            // added.
            latLng = new LatLng(Double.parseDouble(temp[1]), Double.parseDouble(temp[0]));
            polygonOptions.add(latLng);
        }
        // The same blue stroke and translucent fill as showRoundFence.
        polygonOptions.strokeWidth(10) // 多边形的边框
            .strokeColor(Color.parseColor("#0099FF")) // 边框颜色
            .fillColor(Color.parseColor("#330099FF"));   // 多边形的填充色
        mAMap.addPolygon(polygonOptions);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        // Failed searches, null results and results without paths are ignored, leaving no route
        // shown, because the old overlay was already removed when the query was sent.
        if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        List<DrivePath> paths = result.getPaths();
        // The first path's distance and duration are divided by 1000 and 60. Example: 12345 and
        // 754 give 12.345 and 12.566…, rounded below to 12.3 and 12.6.
        mCurrentDistance = paths.get(0).getDistance() / 1000f;
        mCurrentDuration = paths.get(0).getDuration() / 60d;
        // The values go in through Double.toString, so rounding follows the decimal form: 0.15
        // becomes 0.2, whereas new BigDecimal(0.15) holds 0.1499… and would round to 0.1.
        BigDecimal b1 = new BigDecimal(Double.toString(mCurrentDistance));
        BigDecimal b2 = new BigDecimal(Double.toString(mCurrentDuration));
        b1 = b1.setScale(1, RoundingMode.HALF_UP);
        b2 = b2.setScale(1, RoundingMode.HALF_UP);
        mCurrentDistance = b1.doubleValue();
        mCurrentDuration = b2.doubleValue();
        Car car = new Car();
        car.setMainStatus(mMainOrderStatus);
        car.setDistance(mCurrentDistance);
        car.setDuration(mCurrentDuration);
        // Attaches the Car to the moving car marker and opens its info window; mSmoothCar was
        // created by the handler that sent this query.
        mSmoothCar.getMarker().setObject(car);
        mSmoothCar.getMarker().showInfoWindow();
        if (mCarpoolRoute != null) {
            mCarpoolRoute.removeFromMap();
        }
        // Built from the same start, end and waypoints that were sent with the query, with
        // waypoint icons shown.
        mCarpoolRoute = new DrivingRouteOverlay(getContext(), mAMap, paths.get(0), mCarpoolStart, mCarpoolEnd, mLatLonPoints);
        mCarpoolRoute.setNodeIconVisibility(true);
        mCarpoolRoute.removeFromMap();
        mCarpoolRoute.setIsColorfulline(false);
        mCarpoolRoute.addToMap(getContext());
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The presenter is subscribed only while the fragment is resumed and unsubscribed in
        // onPause, matching the map view's own resume and pause calls.
        mAMapPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        mAMapPresenter.unsubscribe();
    }

}
