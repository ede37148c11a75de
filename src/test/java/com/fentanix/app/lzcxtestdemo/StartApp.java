package com.fentanix.app.lzcxtestdemo;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example (not part of the plain `mvn test`): does the host's part (the backend stand-in on a loopback port,
 * location permission and a fix), launches the launcher activity, lets the 2 s splash pass and prints the screen on top.
 * Run: mvn test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity welcome = launch(WelcomActivity.class, new Intent());
        // The splash waits 2 s before starting the next screen, so the main looper is idled that
        // long before follow looks for it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity main = follow(welcome);
        MainActivity screen = (MainActivity) main;
        // The start address is filled in later; printing before its "正在" text is replaced would
        // show that text instead.
        waitUntil(() -> !screen.mtvStartAdr.getText().toString().startsWith("正在"));
        System.out.println("=== " + main.getClass().getSimpleName() + " ===\n" + texts(main));
    }
}
