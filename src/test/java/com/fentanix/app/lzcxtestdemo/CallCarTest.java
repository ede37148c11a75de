/*
 * Tests the car-call screen. It seeds the static start, destination and city fields on
 * MainActivity and the route list on DrivingRouteOverlay, launches StartTakeCarActivity, and
 * checks what the screen shows and what it starts. One test waits for the route estimate, checks
 * the route endpoints, taps start and confirms through the API that the new order is being
 * dispatched. The other test taps start too early and expects a failure toast and no navigation.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fentanix.app.lzcxtestdemo.ui.StartTakeCarActivity;
import com.fentanix.app.lzcxtestdemo.ui.TripIngActivity;
import com.fentanix.app.lzcxtestdemo.utils.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Calling a car from StartTakeCarActivity. */
public class CallCarTest extends AppTestBase {

    /**
     * Fills the MainActivity statics before launching, so the screen sees them from its first
     * call. allLocs is replaced with a fresh empty list so that route points left by an earlier
     * test are never checked below.
     */
    private Activity startTakeCar(int cityId) {
        MainActivity.fromCityId = cityId;
        MainActivity.fromAdrName = "天安门广场";
        MainActivity.fromLatLng = new LatLng(LAT, LNG);
        MainActivity.toAddress = "国贸";
        MainActivity.toLatLng = new LatLng(39.9088, 116.4605);
        DrivingRouteOverlay.allLocs = new ArrayList<>();
        return launch(StartTakeCarActivity.class, new Intent());
    }

    @Test
    public void routeAndEstimateShownThenStartCreatesTheOrder() throws Exception {
        signIn("13800000801");
        Activity screen = startTakeCar(1);
        TextView info = screen.findViewById(R.id.mtvTripInfo);
        waitUntil(() -> info.getText().toString().startsWith("全程"));
        // The text is matched as two lines joined by a real newline. The first line holds a
        // decimal distance and whole minutes, and the second holds a decimal estimate.
        assertTrue(info.getText().toString(), info.getText().toString().matches("全程\\d+\\.\\d+公里,约行驶\\d+分钟\n预估\\d+\\.\\d+元"));
        List<LatLng> route = DrivingRouteOverlay.allLocs;
        // The first and last route points must equal, within 1e-9, the start and destination set
        // in startTakeCar, so the route runs between the two chosen places.
        assertEquals(LAT, route.get(0).latitude, 1e-9);
        assertEquals(LNG, route.get(0).longitude, 1e-9);
        assertEquals(39.9088, route.get(route.size() - 1).latitude, 1e-9);
        assertEquals(116.4605, route.get(route.size() - 1).longitude, 1e-9);

        click(screen.findViewById(R.id.mbtnStart));
        waitUntil(screen::isFinishing);
        // The next started intent must target TripIngActivity and carry the new order number under
        // ORDER_NO, which is then looked up through the API.
        Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripIngActivity.class.getName(), trip.getComponent().getClassName());
        String orderNo = trip.getStringExtra("ORDER_NO");
        assertEquals("DISPATCHER_PROGRESS", api().orderStatus(no(orderNo)).blockingFirst().getData().getOrderStatus());
    }

    @Test
    public void startBeforeAnEstimateFails() throws Exception {
        signIn("13800000802");
        Activity screen = startTakeCar(99);
        // Uses city 99 instead of 1 and waits only 500 ms without waiting for any estimate text.
        // The start tap must then leave the screen open and start nothing.
        runFor(500);
        click(screen.findViewById(R.id.mbtnStart));
        assertEquals("创建订单失败", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
