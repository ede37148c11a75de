/*
 * Robolectric tests for choosing the trip's start and destination through the real screens, built
 * on AppTestBase's launch, click and wait helpers. The start test searches from the main screen,
 * checks the empty-result toast, then picks a row and expects the main map and label to follow.
 * The destination test checks that a start fix and a sign-in are both needed before search opens.
 * It then tries both the map-picker link and a search row. The last test pans the map picker and
 * expects its geocoded centre to become the destination.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.fentanix.app.lzcxtestdemo.ui.ChooseEndOnMapActivity;
import com.fentanix.app.lzcxtestdemo.ui.StartTakeCarActivity;

import org.junit.Test;

/** Picking the start and the destination. */
public class AddressTest extends AppTestBase {

    /** Types into the search screen and waits for its rows. */
    private static RecyclerView search(Activity search, String keyword) throws InterruptedException {
        ((EditText) search.findViewById(R.id.metInput)).setText(keyword);
        RecyclerView list = search.findViewById(R.id.mrl);
        // Rows arrive asynchronously, and a RecyclerView creates child views only when laid out,
        // so each poll lays the list out before counting children.
        waitUntil(() -> {
            layout(list);
            return list.getChildCount() > 0;
        });
        return list;
    }

    @Test
    public void pickedPlaceBecomesTheStartAndTheMainMapMovesThere() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // The start label is tapped only after the location fix has set MainActivity.fromLatLng.
        waitUntil(() -> MainActivity.fromLatLng != null);
        click(main.mtvStartAdr);
        // Robolectric only records started activities, so follow launches the search screen from
        // that record.
        Activity search = follow(main);
        assertEquals("请输入你的出发地点", ((EditText) search.findViewById(R.id.metInput)).getHint().toString());

        ((EditText) search.findViewById(R.id.metInput)).setText("火星基地");
        waitUntil(() -> "未找到结果".equals(lastToast()));

        RecyclerView list = search(search, "王府井");
        assertEquals("王府井", ((TextView) list.getChildAt(0).findViewById(R.id.mtvAdr)).getText().toString());
        click(list.getChildAt(0));
        // The search screen closes at once and the map moves at once, but the label is filled
        // later, hence the wait below.
        assertTrue(search.isFinishing());
        assertEquals(39.9149, main.mBaiduMap.getMapStatus().target.latitude, 1e-9);
        waitUntil(() -> main.mtvStartAdr.getText().toString().contains("王府井"));
    }

    @Test
    public void destinationNeedsAStartAndSignInThenOpensTheCarCall() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // Called without click, so the looper does not run first; the tap then lands with no start
        // chosen yet.
        main.mllInputLoc.performClick(); // before the fix arrives
        assertEquals("请先选择出发地点", lastToast());
        waitUntil(() -> MainActivity.fromLatLng != null);
        click(main.mllInputLoc);
        // With a start but no sign-in, the tap opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // signIn saves a token as the login dialog does, so the next tap gets through.
        signIn("13800150001");
        click(main.mllInputLoc);
        Activity search = follow(main);
        assertEquals("请输入你的目的地", ((EditText) search.findViewById(R.id.metInput)).getHint().toString());
        View onMap = search.findViewById(R.id.mtvChooseOnMap);
        assertEquals(View.VISIBLE, onMap.getVisibility());
        click(onMap);
        // Only the started intent is checked; the test stays on the search screen to try the row
        // path too.
        assertEquals(ChooseEndOnMapActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        click(search(search, "国贸").getChildAt(0));
        assertEquals("国贸", MainActivity.toAddress);
        assertEquals(116.4605, MainActivity.toLatLng.longitude, 1e-9);
        // A destination row goes straight to the car-call screen, while a start row returns to the
        // main screen.
        assertEquals(StartTakeCarActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void centreChosenOnTheMapBecomesTheDestination() throws Exception {
        // Set directly because the picker centres its map on the start when it opens.
        MainActivity.fromLatLng = new LatLng(39.9149, 116.4109);
        ChooseEndOnMapActivity choose = launch(ChooseEndOnMapActivity.class, new Intent());
        TextView address = choose.findViewById(R.id.mtvEndAdr);
        // This first address comes from that initial centring, with no pan.
        waitUntil(() -> "北京市东城区王府井大街".equals(address.getText().toString()));

        // Moving the map in code triggers the same status-finish callback that a drag would.
        choose.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9090, 116.4600)));
        waitUntil(() -> "北京市朝阳区建国门外大街1号".equals(address.getText().toString()));
        click(choose.findViewById(R.id.mbtnStart));
        assertEquals(116.4600, MainActivity.toLatLng.longitude, 1e-9);
        assertEquals("北京市朝阳区建国门外大街1号", MainActivity.toAddress);
        assertEquals(StartTakeCarActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        assertTrue(choose.isFinishing());
    }
}
