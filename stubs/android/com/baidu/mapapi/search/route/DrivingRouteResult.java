// Stand-in for the Baidu map SDK: driving routes found by a search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    final List<DrivingRouteLine> lines = new ArrayList<>();

    public List<DrivingRouteLine> getRouteLines() {
        return lines;
    }

    // Addresses are never ambiguous here, so there is nothing to suggest.
    public SuggestAddrInfo getSuggestAddrInfo() {
        return null;
    }
}
