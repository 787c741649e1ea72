/*
 * Robolectric tests of the trade report screen. Each test logs in as demo, places one order,
 * builds TradeReportActivity and waits until its adapter holds exactly that one trade. Only then
 * does it act: the first test checks the bound row's text and its tap-to-expand details. The
 * second drives both date pickers and the View button to reload a range with no trades. The third
 * feeds a reply that has no data list straight into TradeReportCallback.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.reports.tradereport.TradeReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.databinding.TradeDetailBinding;
import app.tradereport.TradeReportCallback;
import app.tradereport.TradeReportResponse;
import retrofit2.Response;

public class TradeReportActivityTest extends StubServerTest {
    @Before
    public void logIn() {
        TestSupport.logIn("demo", "demo123");
    }

    /** Job: today's fills are listed, and tapping a row shows its details. */
    @Test
    public void listsTodaysTradesAndRowExpandsOnTap() {
        TestSupport.placeOrder("SILVER 05Mar2028", "2", 3, "0", "3");
        TradeReportActivity screen = Robolectric.buildActivity(TradeReportActivity.class).setup().get();
        // The report arrives asynchronously, so the test polls for the adapter to hold exactly one
        // item; this also fixes which row the later assertions read at position 0.
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);

        RecyclerView list = screen.findViewById(R.id.recycler_view_history);
        // A measure and layout pass makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition(0) has a holder to return rather than null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The holder is cast to TradeListAdapter.TradeViewHolder to reach its binding field, which
        // for this row layout is a TradeDetailBinding.
        TradeDetailBinding row = (TradeDetailBinding) ((app.tradereport.TradeListAdapter.TradeViewHolder)
                list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("SILVER 05Mar2028", row.symbolText.getText().toString());
        assertEquals("Sell", row.sideText.getText().toString());
        assertEquals("93110.00", row.mCountText.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.LLNoData).getVisibility());

        View details = row.getRoot().findViewById(R.id.linear_layout2);
        // linear_layout2 holds the expanded details: hidden at first, then each click on the row
        // toggles it, so two clicks bring it back to GONE.
        assertEquals(View.GONE, details.getVisibility());
        row.getRoot().performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        row.getRoot().performClick();
        assertEquals(View.GONE, details.getVisibility());
    }

    /** Picked dates are written yyyy-MM-dd, and View reloads that range: an empty range shows LLNoData. */
    @Test
    public void pickedRangeWithoutTradesShowsNoData() {
        TestSupport.placeOrder("SILVER 05Mar2028", "2", 3, "0", "3");
        TradeReportActivity screen = Robolectric.buildActivity(TradeReportActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);

        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DATE, -7);
        // In %tY-%<tm-%<td the < reuses the same Calendar argument, giving a zero-padded
        // yyyy-MM-dd; month 3 and day 5 print as 03 and 05.
        String expected = String.format("%tY-%<tm-%<td", weekAgo);
        // From and to are both set to the day a week back, so the range excludes the trade placed
        // today.
        for (int id : new int[] {R.id.text_view_from_date, R.id.text_view_to_date}) {
            screen.findViewById(id).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar.MONTH is zero-based like DatePickerDialog's month argument, so the value
            // passes through unchanged.
            picker.updateDate(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH), weekAgo.get(Calendar.DATE));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // AlertDialog delivers button clicks through a handler message, so the main looper is
            // drained before the picked date is read back.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(expected, ((android.widget.TextView) screen.findViewById(id)).getText().toString());
        }

        screen.findViewById(R.id.text_view_view).performClick();
        View noData = screen.findViewById(R.id.LLNoData);
        TestSupport.waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view_history).getVisibility());
    }

    /** A 200 reply without a data list (an error payload) shows LLNoData instead of crashing. */
    @Test
    public void replyWithoutADataListShowsNoData() {
        TestSupport.placeOrder("SILVER 05Mar2028", "2", 3, "0", "3");
        TradeReportActivity screen = Robolectric.buildActivity(TradeReportActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);

        // The TradeReportCallback is built on the repository the view model uses, so its result
        // reaches this screen; the body is an empty TradeReportResponse, which has no data list.
        new TradeReportCallback(screen.tradeReportViewModel.repository).onResponse(null, Response.success(new TradeReportResponse()));
        // The check runs without waiting, so the views must already have switched when onResponse
        // returns.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LLNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view_history).getVisibility());
    }
}
