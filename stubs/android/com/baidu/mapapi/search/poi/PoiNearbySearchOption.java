// Stand-in for the Baidu map SDK: what and where to search nearby.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

// Page, radius limit and scope are accepted and ignored.
public class PoiNearbySearchOption {
    String keyword = "";
    LatLng location;
    int radius = Integer.MAX_VALUE;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        return this;
    }

    public PoiNearbySearchOption radiusLimit(boolean radiusLimit) {
        return this;
    }

    public PoiNearbySearchOption scope(int scope) {
        return this;
    }
}
