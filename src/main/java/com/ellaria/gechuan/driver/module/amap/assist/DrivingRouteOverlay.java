/*
 * Draws one driving route on an AMap map as a single polyline, with optional node markers, and can
 * remove all of it again. addToMap joins the start point, every step's points in order and the end
 * point into one list, dropping adjacent duplicates, then adds one polyline. Node markers go at
 * the first point of each step except step 0. Every marker and polyline added is kept in mMarkers
 * and mPolylines, which removeFromMap walks and clears. The two setters only take effect on the
 * next addToMap call.
 */
package com.ellaria.gechuan.driver.module.amap.assist;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线画到地图上（起点、各路段、终点连成的折线，以及各路段起点的节点标记），
 * 并能整体从地图上移除。起终点标记由使用方自己添加。
 */
public class DrivingRouteOverlay {

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStartPoint;
    private final LatLng mEndPoint;
    private final List<LatLonPoint> mThroughPointList;

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();

    private boolean mNodeIconVisible = true;
    private boolean mIsColorfulline = true;
    private final float mRouteWidth;

    /**
     * @param throughPointList 途经点，可为 null
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = amap;
        mDrivePath = path;
        mStartPoint = toLatLng(start);
        mEndPoint = toLatLng(end);
        mThroughPointList = throughPointList;
        // The route width is computed once, as 6 dp converted to pixels with the constructing
        // context, and is used for every polyline this overlay adds.
        mRouteWidth = DisplayUtil.dp2px(context, 6);
    }

    /**
     * 是否显示路段节点（每段路的起点）标记
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * 是否按路况着色；为 false 时整条线用路线颜色。路段不带路况信息，按路况着色时整条线都是"路况未知"的颜色。
     */
    public void setIsColorfulline(boolean colorful) {
        mIsColorfulline = colorful;
    }

    /**
     * 把路线画到地图上
     */
    public void addToMap(Context context) {
        // Without a map or a path nothing is drawn or recorded, so removeFromMap then has nothing
        // to remove.
        if (mAMap == null || mDrivePath == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        addPoint(points, mStartPoint);
        List<DriveStep> steps = mDrivePath.getSteps();
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                List<LatLonPoint> stepPoints = steps.get(i).getPolyline();
                // A step with no points adds neither line points nor a node marker, but it still
                // uses up its index i.
                if (stepPoints == null || stepPoints.isEmpty()) {
                    continue;
                }
                for (LatLonPoint point : stepPoints) {
                    addPoint(points, toLatLng(point));
                }
                // Every non-empty step except the one at index 0 gets a marker. If step 0 is
                // empty, step 1 still gets a marker, because the test is on the index, not on the
                // order of non-empty steps.
                if (mNodeIconVisible && i > 0) {
                    addNodeMarker(context, toLatLng(stepPoints.get(0)), nodeTitle(stepPoints.get(0)));
                }
            }
        }
        addPoint(points, mEndPoint);
        // With fewer than two points there is no line. Examples are a null start and end with no
        // step points, or every point equal to the one before it. In those cases no polyline is
        // added.
        if (points.size() < 2) {
            return;
        }
        int color = context.getResources().getColor(mIsColorfulline ? R.color.map_route_traffic_unknown : R.color.map_route);
        // The polyline is recorded for removeFromMap. Each addToMap call adds another line, so
        // calling it twice without removing draws the route twice, and both copies are removed
        // together later.
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).width(mRouteWidth).color(color)));
    }

    /**
     * 移除本图层画到地图上的全部内容
     */
    public void removeFromMap() {
        // Map objects are removed before the lists are cleared, so a second removeFromMap call
        // does nothing.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mPolylines.clear();
    }

    private void addNodeMarker(Context context, LatLng position, String title) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_route_node);
        // An anchor of (0.5, 0.5) centres the icon on the node point.
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(position).title(title)
                .anchor(0.5f, 0.5f).icon(icon)));
    }

    /**
     * 节点落在途经点上时标为途经点
     */
    private String nodeTitle(LatLonPoint node) {
        if (mThroughPointList != null) {
            for (LatLonPoint through : mThroughPointList) {
                // This is an exact double comparison. A through point matches only if both
                // coordinates equal the step's first point exactly; a point off by 0.000001 degree
                // gets an empty title.
                if (through.getLatitude() == node.getLatitude() && through.getLongitude() == node.getLongitude()) {
                    return "途经点";
                }
            }
        }
        return "";
    }

    /**
     * 相邻的重复点只留一个
     */
    private static void addPoint(List<LatLng> points, LatLng point) {
        if (point == null) {
            return;
        }
        if (!points.isEmpty()) {
            LatLng last = points.get(points.size() - 1);
            // Only the last kept point is compared. For example, A, A, B becomes A, B, but A, B, A
            // keeps all three points.
            if (last.latitude == point.latitude && last.longitude == point.longitude) {
                return;
            }
        }
        points.add(point);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        // Null passes through, so a missing start or end is simply skipped by addPoint.
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
