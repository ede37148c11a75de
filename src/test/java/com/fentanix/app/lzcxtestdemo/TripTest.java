/*
 * Drives the trip screen under Robolectric through the order states the backend reports, one test
 * per flow. Each test signs in with a different phone number, creates an order with order(n) and
 * opens TripIngActivity on it. The screen then shows one card fragment in its mframedialog
 * container, which card() reads. Because the screen loads and polls on its own, tests wait with
 * waitUntil for the expected card, and often for that card's view, before they read fields or
 * click.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.fentanix.app.lzcxtestdemo.ui.DialogActivity;
import com.fentanix.app.lzcxtestdemo.ui.TripIngActivity;
import com.fentanix.app.lzcxtestdemo.ui.fragment.CancelOrderFragment;
import com.fentanix.app.lzcxtestdemo.ui.fragment.CarComingFragment;
import com.fentanix.app.lzcxtestdemo.ui.fragment.WaitCarFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** TripIngActivity follows, cancels, calls the driver, leaves. */
public class TripTest extends AppTestBase {

    /** The trip screen as StartTakeCarActivity opens it. */
    private Activity trip(String orderNo) {
        // The two address extras are what the screen puts in its start and end fields, as the
        // first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripIngActivity.class)
                .putExtra("ORDER_NO", orderNo).putExtra("START_ADDRESS", "天安门广场").putExtra("END_ADDRESS", "国贸");
        return launch(TripIngActivity.class, intent);
    }

    /**
     * Returns whatever fragment sits in the card container, or null before one is added; the cast
     * fails if the activity is not an AppCompatActivity.
     */
    private static Fragment card(Activity trip) {
        return ((AppCompatActivity) trip).getSupportFragmentManager().findFragmentById(R.id.mframedialog);
    }

    /**
     * Searches the whole activity, so a card's field is only found once that card's view is
     * attached; a missing id gives a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void freshOrderWaitsThenDriverComesOnNextPoll() throws Exception {
        signIn("13800000901");
        Activity trip = trip(order(0));
        // A new order from order(0) opens on the waiting card, showing the addresses from the
        // intent.
        assertTrue(card(trip) instanceof WaitCarFragment);
        assertEquals("天安门广场", text(trip, R.id.mtvStartAdr));
        assertEquals("国贸", text(trip, R.id.mtvEndAdr));
        // The switch to the driver card needs no action from the test, only the screen's own
        // follow-up request; idle() then lets the card fill in its driver fields.
        waitUntil(() -> card(trip) instanceof CarComingFragment);
        idle();
        assertEquals("京A12345", text(trip, R.id.mtvcarno));
        assertEquals("白色", text(trip, R.id.tvColor));
        assertEquals("大众帕萨特", text(trip, R.id.mtvcarbrand));
        assertEquals("王师傅", text(trip, R.id.mtvname));
    }

    @Test
    public void laterStatesShowArrivedAboardAndThePaySheet() throws Exception {
        signIn("13800000902");
        Activity arrived = trip(order(2));
        // Waiting for getView() as well matters: the fragment can be in the manager before its
        // view exists, and text() would then find no field.
        waitUntil(() -> card(arrived) instanceof CarComingFragment && card(arrived).getView() != null);
        assertEquals("司机已到达上车点", text(arrived, R.id.mtv1));
        // Several trip screens are opened in one test; each check goes through that screen's own
        // card.
        Activity aboard = trip(order(3));
        waitUntil(() -> card(aboard) instanceof CarComingFragment && card(aboard).getView() != null);
        assertEquals("行程进行中...", text(aboard, R.id.mtv1));
        String orderNo = order(5);
        Activity due = trip(orderNo);
        // For order(5) the screen starts DialogActivity instead of showing a card; peek leaves the
        // intent in place for the wait, and get then takes it to check that the order number is
        // passed on.
        waitUntil(() -> shadowOf(due).peekNextStartedActivity() != null);
        Intent pay = shadowOf(due).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("ORDER_NO"));
    }

    @Test
    public void cancelledOrderShowsItsPublishTime() throws Exception {
        signIn("13800000903");
        String orderNo = order(0);
        // The order is cancelled through the API before the screen opens, so the screen starts on
        // the cancelled card; the publish time read back from the API is formatted the same way
        // the card shows it.
        assertTrue(api().orderCancel(no(orderNo)).blockingFirst().isSuccess());
        long published = api().orderStatus(no(orderNo)).blockingFirst().getData().getPublishOrderTime();
        Activity trip = trip(orderNo);
        waitUntil(() -> card(trip) instanceof CancelOrderFragment && card(trip).getView() != null);
        assertEquals(TimeUtils.millis2String(published, "yyyy-MM-dd HH:mm"), text(trip, R.id.mtvTime));
        // Catches a zero publish time, which would format as a 1970 date and still pass the
        // equality check above.
        assertFalse(text(trip, R.id.mtvTime).startsWith("1970"));
    }

    @Test
    public void cancelFromTheWaitingCard() throws Exception {
        signIn("13800000904");
        Activity trip = trip(order(0));
        // From the waiting card, mll_no (labelled 确认取消) confirms the cancel; on success the screen
        // finishes and its toast ends in a full-width exclamation mark, unlike the driver card's.
        click(trip.findViewById(R.id.tvCancel));
        assertTrue(texts(trip).contains("我们正在为您叫车，确定取消用车吗?"));
        assertEquals("确认取消", text(trip, R.id.mtv_cancel));
        click(trip.findViewById(R.id.mll_no));
        waitUntil(trip::isFinishing);
        assertEquals("订单取消成功！", lastToast());
    }

    @Test
    public void cancelFromTheDriverCard() throws Exception {
        signIn("13800000905");
        Activity trip = trip(order(1));
        waitUntil(() -> card(trip) instanceof CarComingFragment && card(trip).getView() != null);
        // The driver card has its own cancel button and question; the same mll_no confirms, and
        // this success toast has no exclamation mark.
        click(trip.findViewById(R.id.llcancelTrip));
        assertTrue(texts(trip).contains("司机正在向你赶来，确认取消吗？"));
        click(trip.findViewById(R.id.mll_no));
        waitUntil(trip::isFinishing);
        assertEquals("订单取消成功", lastToast());
    }

    @Test
    public void cancelAnsweredAfterTheTripScreenClosed() throws Exception {
        signIn("13800000909");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripIngActivity.class).putExtra("ORDER_NO", order(1));
        // Built through the controller rather than launch() so the test can pause, stop and
        // destroy the screen itself.
        ActivityController<TripIngActivity> c = Robolectric.buildActivity(TripIngActivity.class, intent).setup();
        Activity trip = c.get();
        waitUntil(() -> card(trip) instanceof CarComingFragment && card(trip).getView() != null);
        click(trip.findViewById(R.id.llcancelTrip));
        List<Throwable> crashes = new ArrayList<>();
        // The TestScheduler replaces the io scheduler, so the cancel request made on click is only
        // queued; errors Rx cannot deliver go into crashes instead of being thrown.
        TestScheduler io = new TestScheduler();
        try {
            RxJavaPlugins.setErrorHandler(crashes::add);
            RxJavaPlugins.setIoSchedulerHandler(s -> io);
            trip.findViewById(R.id.mll_no).performClick();
            c.pause().stop().destroy(); // the passenger leaves before the cancel goes out
            // The io hook is cleared before the queued work runs, so anything scheduled afterwards
            // goes to the normal io pool rather than a TestScheduler that nobody triggers.
            RxJavaPlugins.setIoSchedulerHandler(null);
            io.triggerActions();
            // triggerActions runs the queued request on the test thread; the toast must still
            // appear even though the screen is gone.
            waitUntil(() -> lastToast() != null);
        } finally {
            // Resetting in finally keeps the hooks from leaking into later tests even when a wait
            // fails.
            RxJavaPlugins.reset();
        }
        assertEquals("订单取消成功", lastToast());
        // An empty list means the late answer raised no error that Rx could not deliver.
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void cancelRefusedOnceAboard() throws Exception {
        signIn("13800000906");
        String orderNo = order(2);
        Activity trip = trip(orderNo);
        waitUntil(() -> card(trip) instanceof CarComingFragment && card(trip).getView() != null);
        assertEquals("司机已到达上车点", text(trip, R.id.mtv1));
        // order(2) is in TAKING_PASSENGER on the server, where the cancel is refused: after the
        // confirm and a second of run time, the screen stays open and no toast appears.
        assertEquals("TAKING_PASSENGER", api().orderStatus(no(orderNo)).blockingFirst().getData().getOrderStatus());
        click(trip.findViewById(R.id.llcancelTrip));
        click(trip.findViewById(R.id.mll_no));
        runFor(1000);
        assertFalse(trip.isFinishing());
        assertNull(lastToast());
    }

    @Test
    public void callTheDriverFromTheDriverCard() throws Exception {
        signIn("13800000907");
        Activity trip = trip(order(1));
        waitUntil(() -> card(trip) instanceof CarComingFragment && card(trip).getView() != null);
        click(trip.findViewById(R.id.mllCallToDriver));
        assertTrue(texts(trip).contains("是否拨打13900001234"));
        assertEquals("呼叫", text(trip, R.id.mtv_ok));
        click(trip.findViewById(R.id.mtv_ok));
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in and leaves
        // placing the call to the user, so no call permission is needed.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001234", dial.getDataString());
    }

    @Test
    public void backOnAnUnpaidTripAsksThenLeaves() throws Exception {
        signIn("13800000908");
        Activity trip = trip(order(5));
        // Back is pressed only after the pay sheet has started, so the screen is in its unpaid
        // state; only the key-down is dispatched, and idle() lets the dialog appear.
        waitUntil(() -> shadowOf(trip).peekNextStartedActivity() != null);
        trip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(texts(trip).contains("你的订单还未支付，确认要退出吗?"));
        assertFalse(trip.isFinishing());
        assertEquals("确认", text(trip, R.id.mtv_cancel));
        // Here mll_no (labelled 确认) confirms leaving, and the screen finishes at once with no
        // waiting.
        click(trip.findViewById(R.id.mll_no));
        assertTrue(trip.isFinishing());
    }
}
