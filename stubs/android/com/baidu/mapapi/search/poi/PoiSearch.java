// Stand-in for the Baidu map SDK: nearby keyword search in the place table.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    // Places whose name or address contains the keyword, within the radius, nearest first.
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        if (option != null && option.location != null) {
            // This stub searches the local PlaceTable by plain substring, while Baidu queries its
            // online service and pages the results, so here every match comes back in one answer.
            for (PoiInfo p : PlaceTable.places()) {
                boolean match = p.name.contains(option.keyword) || p.address.contains(option.keyword);
                if (match && PlaceTable.distance(option.location, p.location) <= option.radius) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingDouble(p -> PlaceTable.distance(option.location, p.location)));
        }
        PoiResult result = new PoiResult();
        result.pois = found;
        result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
