// Stand-in for the Baidu map SDK: base of overlay descriptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    abstract Overlay toOverlay();
}
