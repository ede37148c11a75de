/*
 * Tests the login dialog that MainActivity shows when no one is signed in. It covers the agreement
 * tick and phone checks before a code is sent, a refused phone number, signing in with the code
 * the test backend reports as sent, a wrong code, resending after the countdown, and the links to
 * the agreement and privacy PDFs. The helpers follow the usual order: tick the agreement, type a
 * phone, request a code, wait for the code view, then type the code. Typing the code alone leads
 * to sign-in, with no extra tap.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Signing in through the login dialog, reading the agreement and the privacy policy. */
public class SignInTest extends AppTestBase {

    /**
     * Waits for the phone field, which exists only once the login dialog is up.
     */
    private MainActivity loginDialog() throws InterruptedException {
        MainActivity main = launch(MainActivity.class, new Intent());
        waitUntil(() -> main.findViewById(R.id.metPhone) != null);
        return main;
    }

    /**
     * Ticks the agreement first, since without it a code request only shows a toast. The mtvinfo
     * view appears once a code has been sent.
     */
    private static void requestCode(MainActivity main, String phone) throws InterruptedException {
        click(main.findViewById(R.id.cb));
        ((EditText) main.findViewById(R.id.metPhone)).setText(phone);
        click(main.findViewById(R.id.mtvCode));
        waitUntil(() -> main.findViewById(R.id.mtvinfo) != null);
    }

    private static void typeCode(MainActivity main, String code) {
        ((EditText) main.findViewById(R.id.et_code)).setText(code);
        idle();
    }

    @Test
    public void getCodeNeedsTheAgreementTickedAndAPhone() throws Exception {
        MainActivity main = loginDialog();
        // The box is still unticked, so this tap only produces the agreement toast.
        click(main.findViewById(R.id.mtvCode));
        assertEquals("请阅读并接受《用户协议》和《隐私政策》", lastToast());
        click(main.findViewById(R.id.cb));
        Thread.sleep(850); // the app's double-tap guard on this button reads the wall clock, not the looper's
        click(main.findViewById(R.id.mtvCode));
        // String.valueOf turns the error, a CharSequence or null, into text for the comparison.
        assertEquals("输入手机号", String.valueOf(((EditText) main.findViewById(R.id.metPhone)).getError()));
        assertNull(main.findViewById(R.id.mtvinfo));
    }

    @Test
    public void aRefusedPhoneShowsTheErrorAndKeepsTheLoginDialog() throws Exception {
        MainActivity main = loginDialog();
        click(main.findViewById(R.id.cb));
        ((EditText) main.findViewById(R.id.metPhone)).setText("12345");
        click(main.findViewById(R.id.mtvCode));
        waitUntil(() -> lastToast() != null);
        assertEquals("手机号格式不正确", lastToast());
        assertNotNull(main.findViewById(R.id.metPhone));
        assertNull(main.findViewById(R.id.mtvinfo));
    }

    @Test
    public void theSentCodeSignsIn() throws Exception {
        String phone = "13800132001";
        MainActivity main = loginDialog();
        requestCode(main, phone);
        assertEquals("验证码已发送至" + phone, ((TextView) main.findViewById(R.id.mtvinfo)).getText().toString());
        // While the countdown runs, the resend label shows a bracketed number.
        assertTrue(((TextView) main.findViewById(R.id.mtvReset)).getText().toString().matches("\\(\\d+\\)重新获取"));
        typeCode(main, backend.sentCode(phone));
        // Waits for both a stored token and the city, so the location work after sign-in has
        // finished too.
        waitUntil(() -> !SPUtils.getInstance().getString("TOKEN").isEmpty() && MainActivity.fromCityId == 1);
        assertEquals("登录成功", lastToast());
        assertEquals(phone, SPUtils.getInstance().getString("PHONE"));
        assertNull(main.findViewById(R.id.mtvinfo));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = "13800132002";
        MainActivity main = loginDialog();
        requestCode(main, phone);
        // Picks a code that always differs from the one the backend sent.
        typeCode(main, "0000".equals(backend.sentCode(phone)) ? "1111" : "0000");
        waitUntil(() -> "验证码错误，请重新输入".equals(lastToast()));
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
    }

    @Test
    public void resendAfterTheCountdownSendsANewCode() throws Exception {
        String phone = "13800132003";
        MainActivity main = loginDialog();
        requestCode(main, phone);
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("verifyCode", backend.sentCode(phone));
        // Using the first code up through the API means the later sign-in can succeed only if the
        // resend produced a fresh code.
        api().verifyCode(body).blockingFirst(); // the first code is used up
        // Idling 60 seconds runs out the countdown, so the label returns to its plain resend text
        // and becomes tappable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView reset = main.findViewById(R.id.mtvReset);
        assertEquals("重新获取", reset.getText().toString());
        click(reset);
        runFor(500);
        typeCode(main, backend.sentCode(phone));
        waitUntil(() -> lastToast() != null);
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPdfs() throws Exception {
        MainActivity main = loginDialog();
        click(main.findViewById(R.id.mtvxieyi));
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link passes the PDF name under the path extra.
        assertEquals("xieyi.pdf", agreement.getStringExtra("path"));
        click(main.findViewById(R.id.mtvzhegnce));
        Activity privacy = follow(main);
        assertTrue(privacy instanceof AgreementActivity);
        assertEquals("yingsi.pdf", privacy.getIntent().getStringExtra("path"));
        // The asset is copied into the files directory, so the copy's length must equal the
        // asset's available byte count.
        assertEquals(privacy.getAssets().open("yingsi.pdf").available(), new File(privacy.getFilesDir(), "yingsi.pdf").length());
        assertTrue(privacy.findViewById(R.id.pdfView) instanceof PDFView);
    }
}
