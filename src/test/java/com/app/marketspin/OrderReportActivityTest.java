/*
 * Exercises the order report and modify-order screens end to end against the stub server, logging
 * in as demo before every test. Each test places orders through TestSupport, opens the report and
 * waits until its adapter holds the expected count. It then reads rows through their data-binding
 * objects after forcing a layout pass. Server state is changed behind the screens' backs, by
 * direct modify calls or by stopping the server, to check how cancel and modify handle refusals
 * and an unreachable server. The tests expect the first placed order to be numbered 1001 and the
 * next 1002, and both the toasts and the list positions rely on that.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.reports.orderreport.ModifyOrderActivity;
import com.app.marketspin.reports.orderreport.OrderReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.databinding.ModifyOrderBinding;
import app.databinding.OrderItemBinding;
import app.reports.orders.OrderListAdapter;

public class OrderReportActivityTest extends StubServerTest {
    @Before
    public void logIn() {
        TestSupport.logIn("demo", "demo123");
    }

    private static String orders() {
        // Fetches the raw orders JSON for client C1001 straight from the server, so assertions see
        // what was stored rather than what the screen shows.
        return TestSupport.call(RuntimeEnvironment.getApplication(), "api/Reports/getOrders?clientcode=C1001", null);
    }

    private static OrderReportActivity openWithOrders(int count) {
        OrderReportActivity screen = Robolectric.buildActivity(OrderReportActivity.class).setup().get();
        // The list loads asynchronously after setup, so the expected row count is awaited instead
        // of read at once.
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == count);
        return screen;
    }

    private static OrderItemBinding row(OrderReportActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_order);
        // Measuring and laying out with a 4000-pixel height makes the RecyclerView bind holders
        // for the visible rows. Before that, findViewHolderForAdapterPosition returns null and the
        // cast would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return (OrderItemBinding) ((OrderListAdapter.OrderViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Job: a pending limit order is listed, its row expands, Cancel -> YES cancels it and the list reloads. */
    @Test
    public void pendingOrderIsListedAndCancelYesCancelsIt() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1"); // a limit buy below the ltp 78820: pending
        OrderReportActivity screen = openWithOrders(1);
        OrderItemBinding row = row(screen, 0);
        assertEquals("GOLD 05Feb2028", row.symbolText.getText().toString());
        assertEquals("Pending", row.statusText.getText().toString());
        // Rows start collapsed, and a tap on the row root shows the detail layout.
        assertEquals(View.GONE, row.contentLayout.getVisibility());
        row.getRoot().performClick();
        assertEquals(View.VISIBLE, row.contentLayout.getVisibility());

        // labelText is the cancel control here: it raises a confirmation dialog naming the order's
        // symbol.
        row.labelText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel Order!", shadowOf(dialog).getTitle().toString());
        assertEquals("Cancel Order for GOLD 05Feb2028 ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The status changes only after the cancel call returns, so the test waits on the
        // adapter's first item instead of asserting at once.
        TestSupport.waitUntil(() -> "Cancelled".equals(screen.adapter.items.get(0).orderStatus));
        assertEquals("Order 1001 cancelled", ShadowToast.getTextOfLatestToast());
        // Checks the server side as well, so a screen that only changed its own label would not
        // pass.
        assertTrue(orders().contains("\"OrdStatus\":\"Cancelled\""));
    }

    /** A refused cancel (the order is no longer pending) shows the server's message and keeps the list. */
    @Test
    public void cancelOfAnExecutedOrderShowsTheRefusal() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        OrderReportActivity screen = openWithOrders(1);
        // Raising the limit to 79000, above the 78820 last price, lets the order leave the pending
        // state on the server while the screen still lists it as Pending. That makes the cancel
        // that follows a refused one.
        TestSupport.call(RuntimeEnvironment.getApplication(), "api/Trade/modifyorder", "orderno=1001&price=79000&qty=2");

        // Counting toasts first lets the wait below notice a new toast rather than one left over
        // from an earlier step.
        int toasts = ShadowToast.shownToastCount();
        row(screen, 0).labelText.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Order 1001 is not pending", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the cached row as it was instead of marking it cancelled.
        assertEquals("Pending", screen.adapter.items.get(0).orderStatus);
    }

    /** Menu refresh reloads the list. */
    @Test
    public void menuRefreshReloadsOrders() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        OrderReportActivity screen = openWithOrders(1);
        // This order is placed after the screen has loaded, so only a reload can bring it into the
        // list.
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "71000", "1");

        shadowOf(screen).clickMenuItem(R.id.menu_refresh);
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 2);
        // The newer order 1002 is at index 0, so the list runs newest first.
        assertEquals("1002", screen.adapter.items.get(0).orderNo);
    }

    /** Job: Modify opens the modify screen with the order and a live quote header; a new price updates the order. */
    @Test
    public void modifyWithNewPriceUpdatesTheOrder() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        // Keeps the controller, not just the activity, so the report can later be driven through a
        // stop and restart.
        ActivityController<OrderReportActivity> report = Robolectric.buildActivity(OrderReportActivity.class).setup();
        OrderReportActivity screen = report.get();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);
        // valueText is the modify control; its tap starts the modify screen with this order in the
        // intent.
        row(screen, 0).valueText.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModifyOrderActivity.class.getName(), intent.getComponent().getClassName());

        ModifyOrderActivity modify = Robolectric.buildActivity(ModifyOrderActivity.class, intent).setup().get();
        ModifyOrderBinding binding = (ModifyOrderBinding) modify.binding;
        // The symbol is shown as two parts, GOLD and 05Feb2028, and the 70000 limit is shown with
        // two decimals.
        assertEquals("GOLD", binding.symbolView.getText().toString());
        assertEquals("05Feb2028", binding.seriesView.getText().toString());
        assertEquals("2", binding.quantityView.getText().toString());
        assertEquals("70000.00", binding.priceInput.getText().toString());
        // header: price = ltp, change = netchange, % = change, as the market watch pairs them
        TestSupport.waitUntil(() -> "78820.00".equals(String.valueOf(binding.priceHeader.getText())));
        assertEquals("GOLD 05Feb2028", binding.mboundView2.getText().toString());
        assertEquals("320.00", binding.mboundView3.getText().toString());
        // Both readings fit a base of 78500. Here 320 / 78500 = 0.408% rounds to 0.41, and after
        // the sale below, 315 / 78500 = 0.401% rounds to 0.40.
        assertEquals("0.41", binding.percentHeader.getText().toString());
        assertEquals(R.drawable.bg_trade_head_blue, shadowOf(binding.symbolHeader.getBackground()).getCreatedFromResId());
        // a sale at the bid (78815) lowers the price; the next 1 s poll shows it in red
        TestSupport.placeOrder("GOLD 05Feb2028", "2", 1, "0", "3");
        // Advancing the main looper clock by one second fires the screen's next quote poll;
        // without it the header would keep the old price.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitUntil(() -> "78815.00".equals(String.valueOf(binding.priceHeader.getText())));
        assertEquals("315.00", binding.mboundView3.getText().toString());
        assertEquals("0.40", binding.percentHeader.getText().toString());
        // The price fell since the previous poll, so the percent cell's background switches to the
        // red drawable.
        assertEquals(R.drawable.bg_trade_head_red, shadowOf(binding.percentHeader.getBackground()).getCreatedFromResId());

        // A price of only spaces is refused like an empty one, and the button stays enabled so the
        // price can be corrected.
        binding.priceInput.setText(" ");
        binding.modifyButton.performClick();
        assertEquals("Enter Some Price!", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.modifyButton.isEnabled());

        binding.priceInput.setText("71000");
        binding.modifyButton.performClick();
        // The button is disabled as soon as the request is sent, before any answer arrives.
        assertFalse(binding.modifyButton.isEnabled());
        TestSupport.waitUntil(modify::isFinishing);
        assertEquals("Order 1001 modified", ShadowToast.getTextOfLatestToast());
        // The server keeps the order pending at the new price, since a 71000 buy limit is still
        // below the market.
        assertTrue(orders().contains("\"OrdPrice\":\"71000.00\",\"OrdStatus\":\"Pending\""));

        // back on the order report, the list reloads: the sale above first, then the modified order
        report.pause().stop().restart().start().resume();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 2);
        // Index 1 is the modified order 1001, behind the sale 1002 that was placed during the
        // quote check.
        assertEquals("71000.00", screen.adapter.items.get(1).avgPrice);
    }

    /** A modify the server refuses (the order has meanwhile executed) shows its message and keeps the screen. */
    @Test
    public void refusedModifyShowsTheMessageAndStays() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        OrderReportActivity screen = openWithOrders(1);
        row(screen, 0).valueText.performClick();
        ModifyOrderActivity modify = Robolectric.buildActivity(ModifyOrderActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Moving the order on the server after the modify screen opened leaves that screen holding
        // a stale pending order.
        TestSupport.call(RuntimeEnvironment.getApplication(), "api/Trade/modifyorder", "orderno=1001&price=79000&qty=2");

        modify.binding.priceInput.setText("72000");
        modify.binding.modifyButton.performClick();
        // The progress bar hides once an answer or failure arrives, so it marks completion for
        // refusals and errors alike.
        TestSupport.waitUntil(() -> modify.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Order 1001 is not pending", ShadowToast.getTextOfLatestToast());
        // On a refusal the screen stays open, keeping the typed price for another try.
        assertFalse(modify.isFinishing());
    }

    private static ModifyOrderActivity openModify(OrderReportActivity screen) {
        row(screen, 0).valueText.performClick();
        return Robolectric.buildActivity(ModifyOrderActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** After a refused modify the button works again, and a retry gets one answer of its own. */
    @Test
    public void refusedModifyCanBeRetried() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        ModifyOrderActivity modify = openModify(openWithOrders(1));
        TestSupport.call(RuntimeEnvironment.getApplication(), "api/Trade/modifyorder", "orderno=1001&price=79000&qty=2");

        modify.binding.priceInput.setText("72000");
        modify.binding.modifyButton.performClick();
        TestSupport.waitUntil(() -> modify.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(modify.binding.modifyButton.isEnabled());

        // The retry sends the same 72000 again. Requiring exactly one new toast shows that each
        // attempt gets a single answer and no earlier callback answers twice.
        int toasts = ShadowToast.shownToastCount();
        modify.binding.modifyButton.performClick();
        assertFalse(modify.binding.modifyButton.isEnabled());
        TestSupport.waitUntil(() -> modify.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Order 1001 is not pending", ShadowToast.getTextOfLatestToast());
    }

    /** A modify that cannot reach the server shows "Internal Error". */
    @Test
    public void modifyWithoutTheServerShowsInternalError() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        ModifyOrderActivity modify = openModify(openWithOrders(1));
        // Stopping the inherited server makes the next request fail to connect, and the screen
        // must report that as Internal Error.
        server.stop();

        modify.binding.priceInput.setText("72000");
        modify.binding.modifyButton.performClick();
        TestSupport.waitUntil(() -> modify.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());
    }

    /** A cancel that cannot reach the server shows "Internal Error". */
    @Test
    public void cancelWithoutTheServerShowsInternalError() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "70000", "1");
        OrderReportActivity screen = openWithOrders(1);
        server.stop();

        int toasts = ShadowToast.shownToastCount();
        row(screen, 0).labelText.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());
    }

    /** Loading the list without the server stops the spinner and shows LLNoData. */
    @Test
    public void listLoadWithoutTheServerStopsTheSpinner() {
        server.stop();
        OrderReportActivity screen = Robolectric.buildActivity(OrderReportActivity.class).setup().get();
        // The spinner hides even when the load fails, and the empty-state layout takes its place.
        TestSupport.waitUntil(() -> screen.binding.spinKit.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.binding.LLNoData.getVisibility());
    }
}
