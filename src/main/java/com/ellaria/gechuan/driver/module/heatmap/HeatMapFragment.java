/*
 * Shows order hot spots near the driver on an AMap map, one business type at a time, chosen by
 * tab. refresh asks the presenter for points in the city of the last known location. The view
 * callbacks complete the loop: drawHeatMap replaces mPoints and redraws the driver's marker plus
 * one circle per point. setCardInfo fills the nearby card and schedules the next refresh when an
 * interval is set. mPoints feeds the drawing, the card count and navigation to the nearest point.
 * onPause cancels the timer and unsubscribes the presenter, and onResume restarts both.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.HeatMapInfoEntity;
import com.ellaria.gechuan.driver.data.entity.NearByPointEntity;
import com.ellaria.gechuan.network.RetrofitRequestTool;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 热力图：按业务类型（全部、出租车、专车、快车）取附近订单的热点，叠加在地图上；
 * 卡片显示范围内的订单数，可开关路况、刷新、回到当前位置，或导航去最近的热点。
 */
public class HeatMapFragment extends BaseFragment implements HeatMapContract.View {

    /** 热点圆的半径(米)，相邻热点的圆叠在一起颜色更深 */
    private static final int HEAT_RADIUS = 300;
    /**
     * Zoom level used each time the camera moves to the driver.
     */
    private static final float MAP_ZOOM = 14f;

    /** 标签依次对应的业务类型：0 全部、1 出租车、2 专车、4 快车 */
    private static final int[] TYPES = {0, 1, 2, 4};
    /**
     * Same order and length as TYPES: tab position i shows TYPE_NAMES[i] and selects TYPES[i], so
     * a new type must be added to both arrays.
     */
    private static final int[] TYPE_NAMES = {R.string.all, R.string.heat_map_taxi, R.string.heat_map_special, R.string.heat_map_express};

    @BindView(R.id.heat_map_view) AMapNaviView mAMapNaviView;
    @BindView(R.id.iv_heat_map_back) ImageView mIvHeatMapBack;
    @BindView(R.id.tv_heat_map_traffic) TextView mTvHeatMapTraffic;
    @BindView(R.id.tv_heat_map_refresh) TextView mTvHeatMapRefrash;
    @BindView(R.id.tv_heat_map_navigation) TextView mTvHeatMapNavigation;
    @BindView(R.id.iv_heat_map_location) ImageView mIvHeatMapLocation;
    @BindView(R.id.tv_nearby_title) TextView mTvNearByTitle;
    @BindView(R.id.tv_nearby_content) TextView mTvNearbyContent;
    @BindView(R.id.tv_nearby_order) TextView mTvNearByOrder;
    @BindView(R.id.tab_change) TabLayout mTabChange;

    @Inject HeatMapPresenter mPresenter;

    private Unbinder mUnbinder;
    private AMap mAMap;
    /**
     * The handler uses the main looper, so timed refreshes run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 定时刷新，间隔取自卡片配置 */
    private final Runnable mRefresh = this::refresh;

    /**
     * Starts at TYPES[0]. The first tab is selected while tabs are added, before the listener
     * exists, so no onTabSelected call fires for it.
     */
    private int mType = TYPES[0];
    /**
     * Held in the fragment, so it survives onDestroyView and is applied to the new map when the
     * view is created again.
     */
    private boolean mTrafficEnabled;
    /**
     * Empty until the first drawHeatMap call, so navigation then shows the no-point toast.
     */
    private List<LatLng> mPoints = new ArrayList<>();
    /**
     * The last card setting, kept so showNearbyCount can read its range; null means there is no
     * card.
     */
    private ConfigValueEntity.HomeBean.HeatMapBean.CardBean mCard;

    public static HeatMapFragment newInstance() {
        return new HeatMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerHeatMapComponent.builder()
                .appComponent(getAppComponent())
                .heatMapModule(new HeatMapModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_heat_map, container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        // The map view's own lifecycle must start before getMap. Its resume, pause and destroy are
        // forwarded in the matching fragment callbacks.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMap = mAMapNaviView.getMap();
        mAMap.setTrafficEnabled(mTrafficEnabled);
        mTvHeatMapTraffic.setSelected(mTrafficEnabled);

        for (int name : TYPE_NAMES) {
            mTabChange.addTab(mTabChange.newTab().setText(name));
        }
        mTabChange.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes TYPES directly; for example, the fourth tab (position
                // 3) sets mType to 4 and triggers a new request.
                mType = TYPES[tab.getPosition()];
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The camera moves to the last known location each time the view is created.
        moveToLocation();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        // The presenter is subscribed again before refresh sends the request.
        mPresenter.subscribe();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        // Any pending timed refresh is cancelled so no request starts while paused; onResume calls
        // refresh again.
        mHandler.removeCallbacks(mRefresh);
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAMapNaviView.onDestroy();
        mUnbinder.unbind();
    }

    @OnClick({R.id.iv_heat_map_back, R.id.tv_heat_map_traffic, R.id.tv_heat_map_refresh,
            R.id.tv_heat_map_navigation, R.id.iv_heat_map_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_heat_map_back:
                getActivity().finish();
                break;
            case R.id.tv_heat_map_traffic:
                // The flag, the map layer and the button's selected state change together, so they
                // stay in step.
                mTrafficEnabled = !mTrafficEnabled;
                mAMap.setTrafficEnabled(mTrafficEnabled);
                mTvHeatMapTraffic.setSelected(mTrafficEnabled);
                break;
            case R.id.tv_heat_map_refresh:
                refresh();
                break;
            case R.id.tv_heat_map_navigation:
                navigateToNearest();
                break;
            case R.id.iv_heat_map_location:
                moveToLocation();
                break;
        }
    }

    /**
     * 按当前城市和业务类型重新取热点
     */
    private void refresh() {
        // Any pending timer is dropped first, so a manual refresh or a tab change never leaves two
        // timers. The next timer is posted only from setCardInfo.
        mHandler.removeCallbacks(mRefresh);
        // Uses the cached last fix, not a new one; its adcode selects the city for the request.
        AMapLocation location = getAppComponent().amapManager().getLastLocation();
        mPresenter.getNearByPoint(RetrofitRequestTool.getAppid(), location.getAdCode(), mType);
    }

    private LatLng myLocation() {
        AMapLocation location = getAppComponent().amapManager().getLastLocation();
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void moveToLocation() {
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation(), MAP_ZOOM));
    }

    /**
     * 导航去离自己最近的热点
     */
    private void navigateToNearest() {
        LatLng me = myLocation();
        LatLng nearest = null;
        // Linear search by straight-line distance, and any real distance beats Float.MAX_VALUE.
        // For points 800 m and 250 m away, the 250 m one is chosen; on a tie the earlier point
        // wins because the test is strict.
        float min = Float.MAX_VALUE;
        for (LatLng point : mPoints) {
            float distance = AMapUtils.calculateLineDistance(me, point);
            if (distance < min) {
                min = distance;
                nearest = point;
            }
        }
        // Reached when there are no points, for example before the first result or after
        // drawHeatMap() without data.
        if (nearest == null) {
            toast(R.string.heat_map_no_point);
            return;
        }
        // The start is the driver's last known location at the moment of the tap, not a fresh fix.
        HeatMapNavi.start(getContext(), new NaviLatLng(me.latitude, me.longitude),
                new NaviLatLng(nearest.latitude, nearest.longitude));
    }

    @Override
    public void setCardInfo(ConfigValueEntity.HomeBean.HeatMapBean.CardBean card) {
        mCard = card;
        // A null or switched-off card hides all three views and schedules no timer, which ends
        // automatic refreshing. mCard is still updated, so a null card also makes showNearbyCount
        // do nothing.
        if (card == null || !card.isOn()) {
            gone(mTvNearByTitle, mTvNearbyContent, mTvNearByOrder);
            return;
        }
        visible(mTvNearByTitle, mTvNearbyContent, mTvNearByOrder);
        mTvNearbyContent.setText(getString(R.string.heat_map_card_content, card.getRange()));
        showNearbyCount();
        // The interval is in seconds; 30 becomes a 30000 ms delay, and 1000L keeps the product a
        // long. Nothing is scheduled when the fragment is not resumed, so an answer that arrives
        // after onPause starts no timer.
        if (card.getInterval() > 0 && isResumed()) {
            mHandler.removeCallbacks(mRefresh);
            mHandler.postDelayed(mRefresh, card.getInterval() * 1000L);
        }
    }

    /**
     * 卡片：自己周围 range 米内的热点数
     */
    private void showNearbyCount() {
        if (mCard == null) {
            return;
        }
        LatLng me = myLocation();
        int count = 0;
        for (LatLng point : mPoints) {
            // Straight-line metres compared with the range, inclusive: with a range of 1000, a
            // point exactly 1000 m away is counted.
            if (AMapUtils.calculateLineDistance(me, point) <= mCard.getRange()) {
                count++;
            }
        }
        mTvNearByOrder.setText(getString(R.string.heat_map_card_order, count));
    }

    @Override
    public void drawHeatMap(HeatMapInfoEntity nearPointEntity) {
        // A new list replaces the old one, so the count and navigation see only this result. The
        // card count is not recomputed here, only in setCardInfo.
        mPoints = new ArrayList<>();
        for (NearByPointEntity point : nearPointEntity.getCoordinates()) {
            mPoints.add(new LatLng(point.getLat(), point.getLng()));
        }
        drawPoints();
    }

    @Override
    public void drawHeatMap() {
        // An empty result clears every hot spot but still draws the driver's marker.
        mPoints = new ArrayList<>();
        drawPoints();
    }

    private void drawPoints() {
        // clear removes every overlay on this map, including the previous location marker, before
        // drawing again.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions().position(myLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.heat_map_my_location)));
        for (LatLng point : mPoints) {
            // A stroke width of 0 and a transparent stroke leave only the fill visible, centred on
            // the point with HEAT_RADIUS metres.
            mAMap.addCircle(new CircleOptions().center(point).radius(HEAT_RADIUS).strokeWidth(0)
                    .strokeColor(Color.TRANSPARENT).fillColor(Color.parseColor("#33FF5722")));
        }
    }
}
