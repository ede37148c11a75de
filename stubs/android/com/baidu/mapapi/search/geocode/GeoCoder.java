// Stand-in for the Baidu map SDK: reverse geocoding against the place table.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.Comparator;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    // Answers (on the main looper) with the nearest place of the table.
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (option != null && option.location != null) {
            PoiInfo best = Collections.min(PlaceTable.places(),
                    Comparator.comparingDouble(p -> PlaceTable.distance(option.location, p.location)));
            // Any location, however far from the eight places, gets NO_ERROR and the nearest
            // place's address, where the SDK looks the point up online.
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.address = best.address;
            result.location = option.location;
            result.detail.city = best.city;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
