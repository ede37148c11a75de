// Stand-in for the Baidu map SDK: plans a straight driving route.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    // One line along the straight segment: 3 steps of 3 points, neighbours sharing their joint.
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        LatLng a = option == null || option.from == null ? null : option.from.getLocation();
        LatLng b = option == null || option.to == null ? null : option.to.getLocation();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        // The Baidu service follows roads and may return several routes, while this stub gives one
        // straight line, takes its length from the point-to-point distance and has no duration.
        if (a != null && b != null) {
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            for (int s = 0; s < 3; s++) {
                List<LatLng> points = new ArrayList<>();
                for (int k = 0; k < 3; k++) {
                    double f = (2 * s + k) / 6.0;
                    points.add(new LatLng(a.latitude + (b.latitude - a.latitude) * f,
                            a.longitude + (b.longitude - a.longitude) * f));
                }
                steps.add(new DrivingRouteLine.DrivingStep(points));
            }
            result.lines.add(new DrivingRouteLine(steps, (int) Math.round(PlaceTable.distance(a, b))));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
