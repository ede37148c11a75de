/*
 * Turns a driving route into map overlays. setData flattens every step's way points into one list,
 * drops each point equal to the one before it, and stores the list in the static allLocs. addToMap
 * and zoomToSpan then read allLocs. Because allLocs is static, every instance draws the route set
 * last by any instance.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：路线、起点和终点图标
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    //路线上所有的点
    public static List<LatLng> allLocs = new ArrayList<>();
    private final BaiduMap mBaiduMap;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        List<LatLng> points = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            for (LatLng point : step.getWayPoints()) {
                // 去掉与上一段重复的点
                if (points.isEmpty() || !isSame(points.get(points.size() - 1), point)) {
                    points.add(point);
                }
            }
        }
        allLocs = points;
    }

    private static boolean isSame(LatLng a, LatLng b) {
        // Exact double comparison: points that differ by any rounding count as distinct.
        return a.latitude == b.latitude && a.longitude == b.longitude;
    }

    public void addToMap() {
        // A line needs at least two points. With fewer, nothing is drawn, markers included.
        if (allLocs.size() < 2) {
            return;
        }
        mBaiduMap.addOverlay(new PolylineOptions().width(15).color(getLineColor()).points(allLocs));
        mBaiduMap.addOverlay(new MarkerOptions().position(allLocs.get(0)).icon(getStartMarker()));
        mBaiduMap.addOverlay(new MarkerOptions().position(allLocs.get(allLocs.size() - 1)).icon(getTerminalMarker()));
    }

    //缩放地图使路线全部显示
    public void zoomToSpan() {
        if (allLocs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(allLocs);
        // Fits the route's bounding box with 200 of padding on each of the four sides.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), 200, 200, 200, 200));
    }

    public int getLineColor() {
        return Color.parseColor("#3A86FF");
    }

    /**
     * Subclasses override these two to supply marker icons; this class returns none.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
