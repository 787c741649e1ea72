/*
 * Tests the top gainers, top losers and top volume lists reached from the market info screen.
 * open() taps a button, checks the header extra and builds the list screen from the started
 * intent, and select() picks an exchange in that screen's spinner. rows() lays the list out and
 * reads each row's texts as one line, so assertions compare whole lists as strings.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.marketinfo.MarketInfoActivity;
import com.app.marketspin.marketinfo.TopGainerLosersVolumeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketInfoActivityTest extends StubServerTest {
    private MarketInfoActivity info;

    @Before
    public void openMarketInfo() {
        // Logs in so the screens have a session, and pops the Home intent the login queued so the
        // next started activity read in open() is the list screen.
        shadowOf(TestSupport.logIn("demo", "demo123")).getNextStartedActivity(); // Home, opened by the login
        info = Robolectric.buildActivity(MarketInfoActivity.class).setup().get();
    }

    @Test
    public void gainersLosersAndVolumeListTheChosenExchangeInOrder() {
        TopGainerLosersVolumeActivity gainers = open(R.id.text_view_top_gainers, "Top Gainers");
        // MCX is selected before any choice is made.
        assertEquals("MCX", gainers.exchangeSpinner.getSelectedItem());
        // The list fills asynchronously, so the test polls until the first row is the top gainer.
        TestSupport.waitUntil(() -> rows(gainers).startsWith("NATURALGAS 26Jan2028 251.80 2.65\n"));
        assertEquals("CRUDEOIL 18Feb2028 6168.00 0.29", last(rows(gainers)));
        select(gainers, "NSEFUT");
        // Switching exchange reloads the list; equals checks both the rows and that nothing else
        // is shown.
        TestSupport.waitUntil(() -> rows(gainers).equals(
                "RELIANCE 27Jan2028 2941.30 0.90\nNIFTY 27Jan2028 24982.50 0.53\n"));

        TopGainerLosersVolumeActivity losers = open(R.id.text_view_top_losers, "Top Losers");
        select(losers, "NSEFUT");
        TestSupport.waitUntil(() -> rows(losers).equals("BANKNIFTY 27Jan2028 53120.00 -0.52\n"));

        TopGainerLosersVolumeActivity volume = open(R.id.text_view_top_volume, "Top Volume");
        select(volume, "NSECURR");
        TestSupport.waitUntil(() -> rows(volume).equals("USDINR 27Jan2028 412000\nEURINR 27Jan2028 98000\n"));
        // On the volume screen the percent-change header reads Volume and the LTP column is
        // hidden, which is why volume rows carry two numbers.
        assertEquals("Volume", ((TextView) volume.findViewById(R.id.text_view_percent_change)).getText().toString());
        assertEquals(View.GONE, volume.findViewById(R.id.text_view_ltp).getVisibility());
    }

    @Test
    public void anExchangeWhereNothingFellShowsNoLosers() {
        TopGainerLosersVolumeActivity losers = open(R.id.text_view_top_losers, "Top Losers");
        // Waits for the default exchange's losers first, so the later no-data state comes from
        // NCDEX and not from a list still loading.
        TestSupport.waitUntil(() -> !rows(losers).isEmpty());
        select(losers, "NCDEX");
        TestSupport.waitUntil(() -> losers.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, losers.recyclerView.getVisibility());
    }

    /**
     * Taps a market info button, checks the keyHeader extra of the intent it started, and builds
     * the list screen from that intent.
     */
    private TopGainerLosersVolumeActivity open(int button, String header) {
        info.findViewById(button).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(header, intent.getStringExtra("keyHeader"));
        return Robolectric.buildActivity(TopGainerLosersVolumeActivity.class, intent).setup().get();
    }

    /**
     * Selects the matching entry by a linear scan; an exchange not in the spinner leaves the
     * selection as it was.
     */
    private static void select(TopGainerLosersVolumeActivity screen, String exchange) {
        for (int i = 0; i < screen.exchangeSpinner.getCount(); i++) {
            if (screen.exchangeSpinner.getItemAtPosition(i).equals(exchange)) screen.exchangeSpinner.setSelection(i);
        }
    }

    /** Each shown row's texts joined by spaces, one row a line. */
    private static String rows(TopGainerLosersVolumeActivity screen) {
        // A measure and layout pass makes the RecyclerView bind its children; without it
        // getChildCount is 0. The 10000 px height lets every row be laid out.
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                // Every child of a row must be a TextView, or the cast throws.
                out.append(j == 0 ? "" : " ").append(((TextView) row.getChildAt(j)).getText());
            }
            out.append('\n');
        }
        return out.toString();
    }

    /**
     * split drops trailing empty strings, so the final newline does not produce an empty last
     * line.
     */
    private static String last(String rows) {
        String[] lines = rows.split("\n");
        return lines[lines.length - 1];
    }
}
