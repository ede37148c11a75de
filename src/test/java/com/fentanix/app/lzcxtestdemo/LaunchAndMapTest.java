/*
 * Tests the splash screen and the main map of MainActivity under Robolectric. It covers the
 * two-second hand-off from the splash, locating on the shared test fix (LAT, LNG) with its address
 * and city, the permission explanation, waiting for a first fix when the device has none, the
 * relocate button, and the first back press. Timing is driven by idling the main looper for exact
 * spans, and the map position is read from the map status target.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SizeUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The splash, locating on the main map, leaving it with the back key. */
public class LaunchAndMapTest extends AppTestBase {
    /**
     * The start-address text expected once the map rests on the test fix.
     */
    private static final String FIX_ADDRESS = "北京市东城区东长安街";

    /**
     * True only when the map target is within 1e-9 degrees of the fix on both axes. A null target,
     * as before any location arrives, counts as not at the fix.
     */
    private static boolean atFix(MainActivity main) {
        LatLng target = main.mBaiduMap.getMapStatus().target;
        return target != null && Math.abs(target.latitude - LAT) < 1e-9 && Math.abs(target.longitude - LNG) < 1e-9;
    }

    @Test
    public void welcomeOpensMainAfterTwoSecondsAndFinishes() {
        // The clock is read before the launch, so the idle below ends exactly 1 ms short of two
        // seconds from this point. Measuring after the launch would shift the boundary by the time
        // the launch took.
        long shown = SystemClock.uptimeMillis();
        Activity welcome = launch(WelcomActivity.class, new Intent());
        ShadowLooper.idleMainLooper(shown + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        assertFalse(welcome.isFinishing());
        // One more millisecond crosses the two-second mark. Only now must MainActivity be started
        // and the splash be finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void locatesOnTheFixAndSetsStartAddressAndCity() throws Exception {
        signIn("13800131001");
        MainActivity main = launch(MainActivity.class, new Intent());
        // fromCityId becomes 1 once the fix has been resolved to a city. After this wait, the map
        // position, address and city name can be asserted without further waiting.
        waitUntil(() -> MainActivity.fromCityId == 1);
        assertTrue(atFix(main));
        assertEquals(FIX_ADDRESS, main.mtvStartAdr.getText().toString());
        assertEquals("北京市", MainActivity.fromCityName);
        // the marker icons are scaled to 30 dp
        Field image = BitmapDescriptor.class.getDeclaredField("bitmap");
        image.setAccessible(true);
        for (BitmapDescriptor icon : Arrays.asList(main.loc_icon, main.bpd_start, main.bpd_end)) {
            assertEquals(SizeUtils.dp2px(30), ((Bitmap) image.get(icon)).getWidth());
        }
    }

    @Test
    public void withoutPermissionExplainsThenAsksTheSystem() {
        // Both location permissions are denied, so the activity has to explain itself before
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch(MainActivity.class, new Intent());
        assertTrue(texts(main).contains("打车需要使用您的当前位置，请允许定位权限?"));
        // No system permission request may be made before the user confirms the explanation.
        assertNull(shadowOf(main).getLastRequestedPermission());
        click(main.findViewById(R.id.mtv_ok));
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void locatesOnTheNextFixWhenTheDeviceHasNoLastOne() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Removes the last known GPS fix, so the activity has nothing to centre on at launch.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MainActivity main = launch(MainActivity.class, new Intent());
        // 600 ms without any fix must leave the map away from the test position.
        runFor(600);
        assertFalse(atFix(main));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        // Delivering a fix now must move the map and fill in the address, which proves the
        // activity keeps listening after launch.
        shadowOf(manager).simulateLocation(fix);
        waitUntil(() -> atFix(main) && FIX_ADDRESS.equals(main.mtvStartAdr.getText().toString()));
    }

    @Test
    public void relocateButtonCentresTheMapOnTheFixAgain() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        waitUntil(() -> FIX_ADDRESS.equals(main.mtvStartAdr.getText().toString()));
        // Moves the map to another point. The wait below shows that the start address follows the
        // map centre.
        main.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.2317, 121.4752)));
        waitUntil(() -> !FIX_ADDRESS.equals(main.mtvStartAdr.getText().toString()));
        assertFalse(atFix(main));
        // Tapping the relocate view must bring both the map and the address back to the fix.
        click(main.mvLoc);
        waitUntil(() -> atFix(main) && FIX_ADDRESS.equals(main.mtvStartAdr.getText().toString()));
    }

    @Test
    public void firstBackOnTheMainMapAsksToPressAgain() {
        signIn("13800131002");
        MainActivity main = launch(MainActivity.class, new Intent());
        // past 2 s of the clock, whichever clock the app's exit check reads; a second press would System.exit
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Only one back press is sent. It must show the press-again toast and leave the activity
        // open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("在点击一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }
}
