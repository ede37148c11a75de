/*
 * Fixes, with worked numbers, the text and map values AppUtils produces: distance and duration
 * labels, great-circle distances, headings, the centre of several points and a zoom level.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** The calculations the screens show. */
public class AppUtilsTest {

    @Test
    public void metresShowAsMetresUpToAKilometreThenAsKilometresWithTwoDecimals() {
        // 999 stays in metres; from 1000 the label switches to kilometres. Exactly 1000 shows one
        // decimal but 1005 shows two, and 6628 gives 6.62, cut rather than rounded.
        assertEquals("999米", AppUtils.metreConversion(999));
        assertEquals("1.0公里", AppUtils.metreConversion(1000));
        assertEquals("1.00公里", AppUtils.metreConversion(1005));
        assertEquals("6.62公里", AppUtils.metreConversion(6628));
    }

    @Test
    public void secondsShowAsMinutesOrHoursAndMinutes() {
        // 795 s is 13.25 min, shown as 13; 3600 s still reads 60分钟, so the hour form starts only
        // above 3600 s. 3700 s drops its 40 leftover seconds, and 7200 s omits zero minutes.
        assertEquals("0.5分钟", AppUtils.timeConversion(30));
        assertEquals("13分钟", AppUtils.timeConversion(795));
        assertEquals("60分钟", AppUtils.timeConversion(3600));
        assertEquals("1小时1分钟", AppUtils.timeConversion(3700));
        assertEquals("2小时", AppUtils.timeConversion(7200));
    }

    @Test
    public void distancesFollowTheEarthsRadius() {
        // one degree of latitude on a sphere of 6371393 m
        assertEquals(111202, AppUtils.distanceOfTwo(39.0, 116.4, 40.0, 116.4), 0);
        // 0.005° of latitude is about 556 m; two legs of 0.01° make 2224 m, which mathJuli also
        // leaves in the static alldistance.
        assertEquals("556米", AppUtils.mathJuli(Arrays.asList(new LatLng(39.900, 116.4), new LatLng(39.905, 116.4))));
        String total = AppUtils.mathJuli(Arrays.asList(new LatLng(39.90, 116.4), new LatLng(39.91, 116.4), new LatLng(39.92, 116.4)));
        assertEquals("2公里224米", total);
        assertEquals(2224, AppUtils.alldistance, 0);
    }

    @Test
    public void headingIsClockwiseFromNorth() {
        assertEquals(0, AppUtils.getAngleForLaLo(39.90, 116.40, 39.91, 116.40), 0.1);
        assertEquals(90, AppUtils.getAngleForLaLo(39.90, 116.40, 39.90, 116.41), 0.1);
        assertEquals(180, AppUtils.getAngleForLaLo(39.91, 116.40, 39.90, 116.40), 0.1);
        assertEquals(270, AppUtils.getAngleForLaLo(39.90, 116.41, 39.90, 116.40), 0.1);
    }

    @Test
    public void centreOfPointsLiesBetweenThem() {
        // Points are lng,lat pairs split by semicolons; the latitude comes out just above 40, as a
        // midpoint taken on the sphere does, rather than the plain average.
        Map<String, Double> centre = AppUtils.getCenterPoint("116.0,40.0;118.0,40.0");
        assertEquals(117.0, centre.get("lng"), 1e-9);
        assertTrue(centre.get("lat") > 40.0 && centre.get("lat") < 40.01);
    }

    @Test
    public void zoomLevelFallsAsTheDistanceGrows() {
        // Identical points give the top level, 21.
        assertEquals(21, AppUtils.getZoomTow(39.90, 116.40, 39.90, 116.40), 0);
        // 天安门广场 to 国贸, about 5.4 km: under the 10000 step
        assertEquals(14, AppUtils.getZoomTow(39.9087, 116.3975, 39.9088, 116.4605), 0);
    }
}
