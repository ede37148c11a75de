// Stand-in for the Baidu map SDK: a point overlay with an icon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Anchor and rotation are only stored; the SDK draws the marker.
 */
public class Marker extends Overlay {
    private final LatLng position;
    private float anchorX, anchorY, rotate;

    Marker(LatLng position, float anchorX, float anchorY) {
        this.position = position;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getRotate() {
        return rotate;
    }
}
