// Stand-in for the Baidu map SDK: the small table of places the searches use.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {
    /**
     * Searches answer only from these eight fixed places, whereas the SDK's searches query its
     * online service.
     */
    private static final Object[][] ROWS = {
        {"天安门广场", "北京市东城区东长安街", "北京市", 39.9087, 116.3975},
        {"北京南站", "北京市丰台区永外大街车站路12号", "北京市", 39.8652, 116.3786},
        {"王府井", "北京市东城区王府井大街", "北京市", 39.9149, 116.4109},
        {"国贸", "北京市朝阳区建国门外大街1号", "北京市", 39.9088, 116.4605},
        {"上海虹桥站", "上海市闵行区申贵路1500号", "上海市", 31.1942, 121.3204},
        {"东方明珠", "上海市浦东新区世纪大道1号", "上海市", 31.2397, 121.4998},
        {"人民广场", "上海市黄浦区人民大道", "上海市", 31.2317, 121.4752},
        {"外滩", "上海市黄浦区中山东一路", "上海市", 31.2400, 121.4900},
    };

    private PlaceTable() {
    }

    // Fresh copies, so callers cannot change the table.
    public static List<PoiInfo> places() {
        List<PoiInfo> list = new ArrayList<>();
        for (Object[] r : ROWS) {
            list.add(new PoiInfo((String) r[0], (String) r[1], (String) r[2],
                    new LatLng((Double) r[3], (Double) r[4])));
        }
        return list;
    }

    // Haversine distance in metres.
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
