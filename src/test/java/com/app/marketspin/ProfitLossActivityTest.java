/*
 * Drives the profit-and-loss screen against the stub server. One test builds a closed position
 * from three orders, then checks its realised figure and that the row expands and collapses. The
 * other picks a past date range and checks that the reload shows the empty state. Both wait on the
 * main looper because the screen fills its list from a server reply handled there.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.marketspin.profitloss.ProfitLossActivity;

import app.databinding.PositionBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class ProfitLossActivityTest extends StubServerTest {
    /**
     * Taps a date field, sets the picker that the tap opened to the given day and confirms it.
     * Idling the main looper afterwards lets the work queued by the confirmation run before the
     * caller reads the field.
     */
    private static void pick(ProfitLossActivity screen, int viewId, Calendar day) {
        screen.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog.updateDate expects, so
        // no shift is needed here.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todayListsRealisedProfitOfClosedPositionAndRowExpands() {
        TestSupport.logIn("demo", "demo123");
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "0", "3");      // buy 1 at market, 78825
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "79000", "1");  // buy 1 at 79000
        TestSupport.placeOrder("GOLD 05Feb2028", "2", 2, "0", "3");      // sell 2 at market, 78999: closed, realised 2 * 86.5
        ProfitLossActivity screen = Robolectric.buildActivity(ProfitLossActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);
        // Robolectric does no layout pass on its own. Measuring and laying out the list in a 1000
        // by 2000 box makes it create the row view read below.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1000, 2000);

        View rowView = screen.recyclerView.getChildAt(0);
        PositionBinding row = (PositionBinding) rowView.getTag(R.id.dataBinding);
        assertEquals("GOLD 05Feb2028", row.symbolText.getText().toString());
        // Worked figure: the two buys average (78825 + 79000) / 2 = 78912.5, and selling both at
        // 78999 gains 86.5 each, so 2 × 86.5 = 173.00.
        assertEquals("173.00", row.highText.getText().toString());
        // The binding's root starts hidden, and each click on the row view flips it, so two clicks
        // bring it back to GONE.
        assertEquals(View.GONE, row.root.getVisibility());
        rowView.performClick();
        assertEquals(View.VISIBLE, row.root.getVisibility());
        rowView.performClick();
        assertEquals(View.GONE, row.root.getVisibility());
    }

    @Test
    public void viewReloadsThePickedRange() {
        TestSupport.logIn("demo", "demo123");
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "0", "3");
        ProfitLossActivity screen = Robolectric.buildActivity(ProfitLossActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);

        Calendar yesterday = Calendar.getInstance();
        // The only order was placed during this test against a fresh server, so a range of
        // yesterday to yesterday must come back empty.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(screen, R.id.text_view_from_date, yesterday);
        pick(screen, R.id.text_view_to_date, yesterday);
        // The fields show year-month-day with zero padding, and Calendar.MONTH counts from zero,
        // hence the + 1.
        String day = String.format("%04d-%02d-%02d", yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        assertEquals(day, ((TextView) screen.findViewById(R.id.text_view_from_date)).getText().toString());
        assertEquals(day, ((TextView) screen.findViewById(R.id.text_view_to_date)).getText().toString());
        screen.findViewById(R.id.text_view_view).performClick();
        // An empty reply is shown by swapping the list for the no-data layout, so that layout's
        // visibility is the signal to wait on.
        TestSupport.waitUntil(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}
