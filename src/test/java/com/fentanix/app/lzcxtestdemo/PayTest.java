/*
 * Tests the pay sheet (DialogActivity) and the summary card that TripIngActivity shows after
 * payment. Orders come from order(5) in the test base. Expected amounts are read back through the
 * order fee API, so no prices are hard-coded. Payment is refused until
 * backend.setPaymentEnabled(true) is called. The trip screen shows its current card in the
 * mframedialog container, and the tests check which fragment sits there and what its views show.
 */
package com.fentanix.app.lzcxtestdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fentanix.app.lzcxtestdemo.data.bean.FeeDetailEntity;
import com.fentanix.app.lzcxtestdemo.ui.AKeyAlarmActivity;
import com.fentanix.app.lzcxtestdemo.ui.CostQuestionActivity;
import com.fentanix.app.lzcxtestdemo.ui.DialogActivity;
import com.fentanix.app.lzcxtestdemo.ui.TripIngActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;
import com.fentanix.app.lzcxtestdemo.ui.fragment.PaySuccessFragment;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The pay sheet and the paid summary (with its alarm). */
public class PayTest extends AppTestBase {

    /**
     * Opens TripIngActivity with the order number, a status that may be null (as in the unpaid
     * test), and fixed start and end address extras.
     */
    private Activity trip(String orderNo, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripIngActivity.class).putExtra("ORDER_NO", orderNo)
                .putExtra("ORDER_STATUS", status).putExtra("START_ADDRESS", "天安门广场").putExtra("END_ADDRESS", "国贸");
        return launch(TripIngActivity.class, intent);
    }

    /**
     * Returns whatever fragment currently fills the trip screen's card container, or null if there
     * is none. The cast to AppCompatActivity is needed to reach the support fragment manager.
     */
    private static Fragment card(Activity trip) {
        return ((AppCompatActivity) trip).getSupportFragmentManager().findFragmentById(R.id.mframedialog);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first entry of the order's price list from the API. Expected totals and fees are
     * taken from it.
     */
    private static FeeDetailEntity.PriceListDTO price(String orderNo) {
        return api().orderFeeDetail(no(orderNo)).blockingFirst().getData().getPrice_list().get(0);
    }

    @Test
    public void paySheetShowsTotalDriverSwitchesTicksAndCloses() throws Exception {
        signIn("13800001101");
        String orderNo = order(5);
        Activity sheet = launch(DialogActivity.class, new Intent().putExtra("ORDER_NO", orderNo));
        TextView pay = sheet.findViewById(R.id.mbtnStart);
        // Waits for the amount to load. Until then the button text does not end with the currency
        // character.
        waitUntil(() -> pay.getText().toString().endsWith("元"));
        assertEquals("确认支付" + price(orderNo).getTotal_fee() + "元", pay.getText().toString());
        assertEquals("王师傅", text(sheet.getWindow().getDecorView(), R.id.mtvname));
        View alipay = sheet.findViewById(R.id.mvchoose1), wechat = sheet.findViewById(R.id.mvchoose2);
        // Tapping a payment row must show only that row's tick. Both directions are checked, so a
        // switch that works only one way fails.
        click(sheet.findViewById(R.id.mllWechat));
        assertEquals(View.VISIBLE, wechat.getVisibility());
        assertEquals(View.GONE, alipay.getVisibility());
        click(sheet.findViewById(R.id.mllAlipay));
        assertEquals(View.VISIBLE, alipay.getVisibility());
        assertEquals(View.GONE, wechat.getVisibility());
        click(sheet.findViewById(R.id.mvexit));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void payRefusedWhileUnpaidThenPaidShowsTheSummary() throws Exception {
        signIn("13800001102");
        Activity trip = trip(order(5), null);
        // With no status given, the trip screen opens the pay sheet by itself. follow then picks
        // up that started activity.
        waitUntil(() -> shadowOf(trip).peekNextStartedActivity() != null);
        Activity sheet = follow(trip);
        TextView pay = sheet.findViewById(R.id.mbtnStart);
        waitUntil(() -> pay.getText().toString().endsWith("元"));
        click(pay);
        // While payment is disabled, the sheet must still be open after a full second.
        runFor(1000);
        assertFalse(sheet.isFinishing());

        backend.setPaymentEnabled(true);
        click(pay);
        waitUntil(sheet::isFinishing);
        // Lets the trip screen react to the closed sheet before its card is checked.
        idle();
        assertTrue(card(trip) instanceof PaySuccessFragment);
    }

    /** An order paid through the API, opened as MyTripActivity opens a paid trip. */
    private Activity paidTrip(String orderNo) throws Exception {
        backend.setPaymentEnabled(true);
        assertTrue(api().orderPay(no(orderNo)).blockingFirst().isSuccess());
        Activity trip = trip(orderNo, "PAID");
        // Waits for both the fragment and its view, because callers read child views from the
        // card.
        waitUntil(() -> card(trip) instanceof PaySuccessFragment && card(trip).getView() != null);
        runFor(1000); // the status answer (PAID) shows the summary a second time
        return trip;
    }

    @Test
    public void paidSummaryShowsTripTotalDriverAndFoldsTheFeeRows() throws Exception {
        signIn("13800001201");
        String orderNo = order(5);
        View card = card(paidTrip(orderNo)).getView();
        // Unlike the estimate on the call screen, this line uses a full-width comma.
        assertTrue(text(card, R.id.mtvTime), text(card, R.id.mtvTime).matches("全程\\d+\\.\\d+公里，行驶\\d+分钟"));
        // Prefixing "" turns the numeric total into text, so it compares against the shown label.
        assertEquals("" + price(orderNo).getTotal_fee(), text(card, R.id.tvPrice));
        assertEquals("王师傅  京A12345", text(card, R.id.tvDriver));
        View rows = card.findViewById(R.id.mexlayout);
        // The fee rows start folded. Each tap on the info view toggles their visibility and swaps
        // the label text.
        assertEquals(View.GONE, rows.getVisibility());
        click(card.findViewById(R.id.mtvInfo));
        assertEquals("收起", text(card, R.id.mtvInfo));
        assertEquals(View.VISIBLE, rows.getVisibility());
        click(card.findViewById(R.id.mtvInfo));
        assertEquals("展开详情", text(card, R.id.mtvInfo));
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void paidSummaryOpensFeeQuestionsAlarmAndComplaint() throws Exception {
        signIn("13800001202");
        String orderNo = order(5);
        Activity trip = paidTrip(orderNo);
        View card = card(trip).getView();
        FeeDetailEntity.PriceListDTO p = price(orderNo);

        click(card.findViewById(R.id.mtvWhy));
        Activity cost = follow(trip);
        assertTrue(cost instanceof CostQuestionActivity);
        // The cost breakdown must begin with the start fee from the API, and its total must equal
        // the API total.
        assertTrue(text(cost.getWindow().getDecorView(), R.id.mtvInfo).startsWith("起步价：" + p.getStart_fee() + "元\n里程费（"));
        assertEquals("合计" + p.getTotal_fee() + "元", text(cost.getWindow().getDecorView(), R.id.tvPrice));

        click(card.findViewById(R.id.mvSafe));
        Activity alarm = follow(trip);
        assertTrue(alarm instanceof AKeyAlarmActivity);
        click(alarm.findViewById(R.id.mbtnAlarm));
        // The dial intent is read from the application, which records activities started from any
        // screen. Here it was started from the alarm screen, not from the trip.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());

        // The complaint view must open the web page screen from the same paid card.
        click(card.findViewById(R.id.toushu));
        assertEquals(WebViewActivity.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
    }
}
