// Stand-in for the Baidu map SDK: describes a Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

// The icon and draggable flag are accepted and ignored.
public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private float anchorX = 0.5f, anchorY = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Marker(position, anchorX, anchorY);
    }
}
