// Stand-in for the Baidu map SDK: gesture switches of a map (only kept).
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean rotateGestures = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }
}
