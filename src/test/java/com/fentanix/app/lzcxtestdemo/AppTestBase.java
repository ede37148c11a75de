package com.fentanix.app.lzcxtestdemo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyApiServer;
import com.fentanix.app.lzcxtestdemo.networklibrary.WrapperRetrofit;
import com.fentanix.app.lzcxtestdemo.server.RideBackend;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The host's part for the app's tests: the backend stand-in, a location fix, launching and waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** 天安门广场, one of the map stand-in's places in 北京市. */
    public static final double LAT = 39.9087, LNG = 116.3975;
    /**
     * Started on first use and kept for later tests, so the host is set only once.
     */
    public static RideBackend backend;
    /**
     * Every launched activity, so each can be torn down after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpHost() {
        if (backend == null) {
            backend = RideBackend.start();
            WrapperRetrofit.getInstacne().setHost(backend.baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Permission plus a GPS last-known fix lets LocationService report straight away, without
        // waiting for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Saved data and the static fields below are reset, so no test sees another's sign-in or
        // addresses.
        SPUtils.getInstance().clear();
        DialogUtils.LOGIN_REGISTER_SHOW = false;
        MainActivity.fromCityId = 0;
        MainActivity.fromCityName = MainActivity.fromAdrName = MainActivity.toAddress = null;
        MainActivity.fromLatLng = MainActivity.toLatLng = null;
    }

    @After
    public void paymentOff() {
        // Switched off after every test, so a test that enabled payment leaves the next one
        // unaffected.
        backend.setPaymentEnabled(false);
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : controllers) {
            try {
                // An activity the app already finished or destroyed may throw here, and that is
                // ignored.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity to resumed. Idling then drains what it posted, such as the
        // location callback.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Launches the activity that {@code from} started last, as the system would. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Launches with the started intent, so the new activity sees the same extras.
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (50 ms of its clock a step) while the backend and the map stand-in answer, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At 500 steps: 500 × 20 ms = 10 s of real sleep, and 500 × 50 ms = 25 s of looper clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) step();
        // Checked once more, so a condition met on the last step still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** Runs the main looper for about {@code millis} of real time, for answers that change nothing on screen. */
    protected static void runFor(long millis) throws InterruptedException {
        // One step per 20 ms; for example, 1000 ms gives 50 steps. Anything under 20 ms gives
        // none.
        for (long i = 0; i < millis / 20; i++) step();
    }

    private static void step() throws InterruptedException {
        Thread.sleep(20);
        // The looper clock moves 50 ms per step while only 20 ms is slept, so posted delays expire
        // sooner than in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Every text shown in the activity's window, dialog layers included. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text of the app's last toast (ToastUtil puts it in R.id.orderTex). */
    protected static String lastToast() {
        // Null when no toast has been shown.
        if (ShadowToast.getLatestToast() == null) return null;
        // The app's toast uses a custom view, so its text is read from that view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.orderTex)).getText().toString();
    }

    protected static MyApiServer api() {
        return WrapperRetrofit.getInstacne().create(MyApiServer.class);
    }

    /** Signs in through the backend as the login dialog does, and saves the token as the app does. */
    protected static String signIn(String phone) {
        Map<String, Object> body = new HashMap<>();
        body.put("mobilePhone", phone);
        // blockingFirst waits for the answer, so the code exists before it is read back.
        api().sendPhoneCode(body).blockingFirst();
        body.clear();
        body.put("phone", phone);
        // The code is read from the backend rather than received by message.
        body.put("verifyCode", backend.sentCode(phone));
        String token = api().verifyCode(body).blockingFirst().getData().getToken();
        // Saved under TOKEN and PHONE, as the app does, so later requests carry the token.
        SPUtils.getInstance().put("TOKEN", token);
        SPUtils.getInstance().put("PHONE", phone);
        return token;
    }

    /** Taps a view as a person would: later than the app's double-tap guard, then lets the main looper run. */
    protected static void click(View view) {
        // Without the 1 s advance, clicks in quick succession could be swallowed by the debounced
        // listeners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Lays a list out so that its rows exist. */
    protected static void layout(View view) {
        // An exact 1080×1920 size lets RecyclerView create rows without a real screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** An order of the signed-in passenger from 天安门广场 to 国贸, its status queried {@code steps} times by the stand-in's driver. */
    protected static String order(int steps) {
        Map<String, Object> body = new HashMap<>();
        body.put("cityId", 1);
        body.put("fromAddress", "天安门广场");
        body.put("fromLat", LAT);
        body.put("fromLng", LNG);
        body.put("toAddress", "国贸");
        body.put("toLat", 39.9088);
        body.put("toLng", 116.4605);
        // The order is created from the first estimate's id.
        String estimateId = api().orderEstimated(body).blockingFirst().getData().getPriceList().get(0).getEstimateId();
        body.clear();
        body.put("estimateId", estimateId);
        String orderNo = api().orderCreate(body).blockingFirst().getData().getOrderNo();
        // steps status calls are made before returning; 0 leaves the order as created.
        for (int i = 0; i < steps; i++) api().orderStatus(no(orderNo)).blockingFirst();
        return orderNo;
    }

    /** The body of the order calls: {orderNo}. */
    protected static Map<String, Object> no(String orderNo) {
        // Immutable one-entry map, so callers must not add to it.
        return Collections.singletonMap("orderNo", orderNo);
    }
}
