// Stand-in for the Baidu map SDK: a blank view that owns one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no map; zoom-control and style settings are only stored, unlike the SDK.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControls = true;
    private String customStylePath;
    private boolean customStyleEnabled;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }
}
