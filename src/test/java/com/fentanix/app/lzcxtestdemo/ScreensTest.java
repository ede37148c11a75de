/*
 * Tests three screens that read orders back from the backend: the banner on the main map for a
 * running or unpaid order, the trip list in MyTripActivity with its status labels and row data,
 * and the customer-service web page. Orders are created through order(n) with different step
 * counts, so several statuses exist at once. Server-made values such as publish times are fetched
 * through the API and compared with what the screens show.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.fentanix.app.lzcxtestdemo.data.bean.ListEntity;
import com.fentanix.app.lzcxtestdemo.ui.MyTripActivity;
import com.fentanix.app.lzcxtestdemo.ui.TripIngActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The running-order banner, my trips, the customer-service page. */
public class ScreensTest extends AppTestBase {

    /**
     * Cancels through the API and returns the same number, so the call can wrap order(...).
     */
    private static String cancel(String orderNo) {
        api().orderCancel(no(orderNo)).blockingFirst();
        return orderNo;
    }

    @Test
    public void bannerPrefersTheNewestTripUnderWayOverOneAwaitingPayment() throws Exception {
        signIn("13800160001");
        order(5); // WAITING_PAYMENT
        order(3); // TAKING_PASSENGER
        // Two orders are created in the same state, so the banner must pick the later one rather
        // than any trip under way.
        String newest = order(3);
        MainActivity main = launch(MainActivity.class, new Intent());
        waitUntil(() -> main.mflOrderIsRuning.getVisibility() == View.VISIBLE);
        assertEquals("你有一个订单正在进行中", main.tvOtherOrder.getText().toString());
        click(main.mflOrderIsRuning);
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(TripIngActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(newest, trip.getStringExtra("ORDER_NO"));
    }

    @Test
    public void bannerShowsAnOrderAwaitingPaymentWhenNoTripIsUnderWay() throws Exception {
        signIn("13800160002");
        String unpaid = order(5);
        MainActivity main = launch(MainActivity.class, new Intent());
        waitUntil(() -> main.mflOrderIsRuning.getVisibility() == View.VISIBLE);
        assertEquals("你有一个订单等待支付", main.tvOtherOrder.getText().toString());
        click(main.mflOrderIsRuning);
        assertEquals(unpaid, shadowOf(main).getNextStartedActivity().getStringExtra("ORDER_NO"));
    }

    @Test
    public void myTripsListsTheOrdersWithTheirLabelsAndOpensOne() throws Exception {
        signIn("13800160003");
        // Creates one order for each step count from 0 to 4, then a cancelled one and an unpaid
        // one. That makes seven orders, matching the seven rows awaited below.
        for (int steps = 0; steps <= 4; steps++) order(steps);
        String closed = cancel(order(0));
        order(5);
        MyTripActivity trips = launch(MyTripActivity.class, new Intent());
        RecyclerView list = trips.findViewById(R.id.mRV);
        waitUntil(() -> {
            // The layout is run inside the wait because the list only adds its row views during a
            // layout pass.
            layout(list);
            return list.getChildCount() == 7;
        });
        // Expected labels from top to bottom, newest first: the unpaid order, the cancelled one,
        // then step counts 4 down to 0.
        String[] labels = {"待乘客支付", "订单关闭", "待发起收款", "行程中", "司机到达", "司机已接单", "派单中"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i).findViewById(R.id.mTvStatus)).getText().toString());
        }
        View closedRow = list.getChildAt(1);
        assertEquals("天安门广场", ((TextView) closedRow.findViewById(R.id.mtvStartAdr)).getText().toString());
        assertEquals("国贸", ((TextView) closedRow.findViewById(R.id.mtvEndAdr)).getText().toString());
        // The cancelled order is the only CLOSED one, so index 0 is that order. Its publish time,
        // formatted to the minute, must be the row's time text.
        List<ListEntity> orders = api().orderList("CLOSED").blockingFirst().getData();
        assertEquals(TimeUtils.millis2String(orders.get(0).getPublishOrderTime(), "yyyy-MM-dd HH:mm"),
                ((TextView) closedRow.findViewById(R.id.mtvTime)).getText().toString());

        click(closedRow);
        Intent trip = shadowOf(trips).getNextStartedActivity();
        assertEquals(closed, trip.getStringExtra("ORDER_NO"));
        assertEquals("CLOSED", trip.getStringExtra("ORDER_STATUS"));
        // The default of 0 makes the check fail if the extra is missing.
        assertEquals(orders.get(0).getPublishOrderTime(), trip.getLongExtra("ORDER_PUSH_TIME", 0));
    }

    @Test
    public void customerServiceShowsTheServicePage() throws Exception {
        WebViewActivity page = launch(WebViewActivity.class, new Intent());
        // The URL and the asset text are checked separately, because the shadow WebView records
        // the loaded URL without rendering it.
        String url = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/kefu.html", url);
        String html = new String(page.getAssets().open("kefu.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("客服中心"));
    }
}
