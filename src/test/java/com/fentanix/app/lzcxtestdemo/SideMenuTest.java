/*
 * Tests the side menu opened from the main map's centre view, both signed out and signed in: the
 * account line, the trips entry, customer service, closing the menu, and signing out. The login
 * dialog appears on launch when no one is signed in, so the signed-out test dismisses it before
 * opening the menu.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.ui.MyTripActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;

import org.junit.Test;

/** The side menu of the main map. */
public class SideMenuTest extends AppTestBase {

    /**
     * Launches the main map and opens the menu in one step. Callers sign in first when the account
     * line matters.
     */
    private MainActivity menu() {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main.mcdCenter);
        return main;
    }

    private static String account(MainActivity main) {
        return ((TextView) main.findViewById(R.id.mtvAccount)).getText().toString();
    }

    private static String nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutMenuShowsNotSignedInAndTripsAskToSignIn() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // A launch without sign-in shows the login dialog, which is closed here before the menu is
        // opened.
        waitUntil(() -> main.findViewById(R.id.metPhone) != null);
        click(main.findViewById(R.id.mivCancel));
        click(main.mcdCenter);
        assertEquals("未登录", account(main));
        click(main.findViewById(R.id.mllxingcheng));
        assertEquals("请先登录", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signedInMenuShowsTheUserAndOpensMyTrips() {
        signIn("13800135678");
        MainActivity main = menu();
        // The account label ends with the last four digits of the signed-in phone.
        assertEquals("用户5678", account(main));
        click(main.findViewById(R.id.mllxingcheng));
        assertEquals(MyTripActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void customerServiceOpensTheServicePage() {
        MainActivity main = menu();
        click(main.findViewById(R.id.mllkefu));
        assertEquals(WebViewActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void closeRemovesTheMenu() {
        MainActivity main = menu();
        assertTrue(main.findViewById(R.id.mtvAccount).isShown());
        click(main.findViewById(R.id.mexit));
        // After closing, the menu's views are removed rather than hidden, so the lookup returns
        // null.
        assertNull(main.findViewById(R.id.mtvAccount));
    }

    @Test
    public void signOutClearsTheTokenHidesTheBannerAndShowsLogin() throws Exception {
        signIn("13800133001");
        // A running order makes the banner visible, so the test can see sign-out hide it.
        order(3);
        MainActivity main = menu();
        waitUntil(() -> main.mflOrderIsRuning.getVisibility() == View.VISIBLE);
        // Before sign-out no login dialog is present. After it, the dialog must appear and the
        // menu must be gone.
        assertNull(main.findViewById(R.id.metPhone));
        click(main.findViewById(R.id.tvTuiChu));
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
        assertNotEquals(View.VISIBLE, main.mflOrderIsRuning.getVisibility());
        assertTrue(main.findViewById(R.id.metPhone).isShown());
        assertNull(main.findViewById(R.id.mtvAccount));
    }
}
