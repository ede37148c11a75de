/*
 * Base screen for map activities. initView takes the map from mapview, turns off rotation, hides
 * the zoom buttons and applies a custom style file. It then sets zoom 15, builds three 30dp marker
 * icons and wires mvSafe to open AKeyAlarmActivity. addMark and addStartMark each keep one marker
 * of their kind by deleting the previous one, and every marker they add is tracked in overlays.
 * setLoc and setLocOnly pan to points from LocationService, and setSaveLoc pans to a LatLng stored
 * as JSON. initView must run first, since the later methods use mBaiduMap and the icons it
 * prepares.
 */
package com.fentanix.app.lzcxtestdemo.baseui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fentanix.app.lzcxtestdemo.LocationService;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.networklibrary.AppLog;
import com.fentanix.app.lzcxtestdemo.ui.AKeyAlarmActivity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;
import com.fentanix.app.lzcxtestdemo.utils.NoDoubleClickListener;
import com.fentanix.app.lzcxtestdemo.utils.SPCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseMapActivity extends BaseActivity {
    /**
     * Null until initView assigns it; deleteMarkOne and setSaveLoc check for null, but addMark,
     * addStartMark, setZoom and the location callbacks use it directly.
     */
    public BaiduMap mBaiduMap;
    /**
     * Built by setBitmap; addMark reads loc_icon and addStartMark reads bpd_start, so both expect
     * setBitmap to have run.
     */
    public BitmapDescriptor bpd_start, bpd_end, loc_icon;
    //地图
    @BindView(R.id.mapview)
    public MapView mapview;

    @Override
    public void initView() {
        // Every failure in this block is swallowed: if getMap throws, mBaiduMap stays null, and if
        // the style path lookup throws, the custom style is never enabled.
        try {
            mBaiduMap = mapview.getMap();
            mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);//禁用旋转手势
            //隐藏缩放按钮
            mapview.showZoomControls(false);
            String styleFileFirst = AppUtils.getCustomStyleFilePath(
                    mContextWR, "custom_map_config_CX.sty");
            // The existence check only feeds the log; the path is applied below even when the file
            // is missing.
            AppLog.sout("文件是否存在" + new File(styleFileFirst).exists() + "   " + styleFileFirst);
            // 设置个性化地图样式文件的路径
            mapview.setMapCustomStylePath(styleFileFirst);
            //开启个性化地图
            mapview.setMapCustomStyleEnable(true);
        } catch (Exception e) {
        }

        // setZoom sits outside the try and dereferences mBaiduMap, so it relies on getMap having
        // succeeded above; setBitmap follows so the icons exist before any marker is drawn.
        setZoom();
        setBitmap();
        try {
            // findViewById returns null when the layout has no mvSafe view; the exception then
            // lands in the empty catch and no listener is set.
            findViewById(R.id.mvSafe).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContextWR, AKeyAlarmActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Records every marker added by addMark and addStartMark; deleteMarkOne removes only overlays
     * found here.
     */
    protected List<Overlay> overlays = new ArrayList<>();
    protected Marker marker;
    MarkerOptions markerOptions;

    /**
     * An empty list or an untracked overlay returns at once, so a second call with the same marker
     * does nothing. The overlay is wrapped in a one-element list because the map call takes a
     * list. The list entry is dropped even when mBaiduMap is null.
     */
    protected void deleteMarkOne(Overlay overlay) {
        if (overlays.size() == 0) {
            return;
        }
        if (!overlays.contains(overlay)) {
            return;
        }
        List<Overlay> overlaysList = new ArrayList<Overlay>();
        overlaysList.add(overlay);
        overlays.remove(overlay);
        if (mBaiduMap != null) {
            mBaiduMap.removeOverLays(overlaysList);
        }
    }

    /**
     * 定位位置覆盖物层的存取
     *
     * @param point 点
     */
    protected void addMark(LatLng point) {
        // Deleting the previous marker first keeps at most one location marker on the map.
        if (marker != null) deleteMarkOne(marker);
        // 定义Maker坐标点
        // 构建MarkerOption，用于在地图上添加Marker,
        // 每次重新定位，都重新画覆盖物
        markerOptions = new MarkerOptions().position(point)
                .icon(loc_icon).draggable(false);
        // 在地图上添加Marker，并显示
        marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        // Anchor (0.5, 0.5) puts the icon's centre on the point; addStartMark sets no anchor and
        // keeps the SDK default.
        marker.setAnchor(0.5f, 0.5f);//设置居中
        overlays.add(marker);
    }

    protected Marker markerStart;
    MarkerOptions markerOptionsStart;

    /**
     * 起点位置覆盖物层的存取
     *
     * @param point 点
     */
    protected void addStartMark(LatLng point) {
        if (markerStart != null) deleteMarkOne(markerStart);
        // 定义Maker坐标点
        // 构建MarkerOption，用于在地图上添加Marker,
        // 每次重新定位，都重新画覆盖物
        markerOptionsStart = new MarkerOptions().position(point)
                .icon(bpd_start).draggable(false);
        // 在地图上添加Marker，并显示
        markerStart = (Marker) mBaiduMap.addOverlay(markerOptionsStart);
        overlays.add(markerStart);
    }

    //定位当前位置
    protected void setLoc() {
        // Each point the callback delivers pans the map there and replaces the location marker
        // through addMark.
        new LocationService(getApplicationContext(), point -> {
            //设置地图显示到地图控件上，当进入应用时显示当前位置的地图
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
            mBaiduMap.animateMapStatus(u);
            addMark(point);//添加定位点
        });
    }

    protected void setLocOnly() {
        new LocationService(getApplicationContext(), point -> {
            //设置地图显示到地图控件上，当进入应用时显示当前位置的地图
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
            mBaiduMap.animateMapStatus(u);
        });
    }


    /**
     * 设置缩放比例
     */
    public void setZoom() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 15.0 is applied through setMapStatus rather than the animateMapStatus used for the
        // pans.
        builder.zoom(15.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 设置定位图标
     */
    public void setBitmap() {
        // 构建定位图标
        Bitmap bmLoc = BitmapFactory.decodeResource(getResources(), R.mipmap.loc_icon);
        // Each icon is scaled to a 30dp square so it keeps the same physical size on any screen;
        // at density 3.0, dp2px(30) gives 90, so the bitmap becomes 90x90 pixels.
        bmLoc = AppUtils.zoomBitmap(bmLoc, SizeUtils.dp2px(30),
                SizeUtils.dp2px(30));
        loc_icon = BitmapDescriptorFactory.fromBitmap(bmLoc);

        // 构建起点图标
        Bitmap bmLocStart = BitmapFactory.decodeResource(getResources(), R.mipmap.start_loc);
        bmLocStart = AppUtils.zoomBitmap(bmLocStart, SizeUtils.dp2px(30),
                SizeUtils.dp2px(30));
        bpd_start = BitmapDescriptorFactory.fromBitmap(bmLocStart);

        // 构建终点图标
        Bitmap bmLocEnd = BitmapFactory.decodeResource(getResources(), R.mipmap.end_loc);
        bmLocEnd = AppUtils.zoomBitmap(bmLocEnd, SizeUtils.dp2px(30),
                SizeUtils.dp2px(30));
        bpd_end = BitmapDescriptorFactory.fromBitmap(bmLocEnd);
    }

    /**
     * 设置为上一次记录的位置
     */
    public void setSaveLoc() {
        if (mBaiduMap == null) {
            return;
        }
        // The last position is kept as a JSON string under SPCompat.LATLNG; a missing or empty
        // value leaves the map where it is.
        String value = SPUtils.getInstance().getString(SPCompat.LATLNG);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // A null parse result is skipped; only the camera moves, and no marker is added.
        LatLng latLng = GsonUtils.fromJson(value, LatLng.class);
        if (latLng != null) {
            //移动地图到上次记录的位置
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(u);
        }
    }

    @Override
    public int getContentViewId() {
        return 0;
    }
}
