/*
 * Checks the reports hub. Three rows each start a report screen, and the margin row opens a popup
 * filled from the stub server after one market buy. The popup is found as the newest window on the
 * activity's window manager. Closing it is shown by a different window becoming the newest.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.marketspin.reports.ReportsActivity;
import com.app.marketspin.reports.netposition.NetPositionsActivity;
import com.app.marketspin.reports.orderreport.OrderReportActivity;
import com.app.marketspin.reports.tradereport.TradeReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportsActivityTest extends StubServerTest {
    /**
     * Taps a row and returns the class name of the activity the tap started.
     * getNextStartedActivity consumes that intent, so each call sees only its own tap.
     */
    private static String opens(ReportsActivity reports, int rowId) {
        reports.findViewById(rowId).performClick();
        return shadowOf(reports).getNextStartedActivity().getComponent().getClassName();
    }

    /** Job: the hub opens the three report screens and the margin popup with the server's figures. */
    @Test
    public void rowsOpenReportsAndMarginPopupShowsServerFigures() {
        TestSupport.logIn("demo", "demo123");
        // an open position of 1 GOLD at the ask (78825): 10% of 78825 is blocked from the 500000 cash
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "0", "3");
        ReportsActivity reports = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        assertEquals("Reports", ((Toolbar) reports.findViewById(R.id.appbar)).getTitle().toString());

        assertEquals(TradeReportActivity.class.getName(), opens(reports, R.id.TvTradeReport));
        assertEquals(NetPositionsActivity.class.getName(), opens(reports, R.id.TvNetPositions));
        assertEquals(OrderReportActivity.class.getName(), opens(reports, R.id.TvOrderReport));

        reports.findViewById(R.id.TvMarginReport).performClick();
        View content = TestSupport.latestWindow(reports);
        TextView cash = content.findViewById(R.id.text_view_cash_margin);
        // The cash field holds "--" until the margin reply arrives on the main looper, so waiting
        // for any other text avoids reading the placeholder.
        TestSupport.waitUntil(() -> !cash.getText().toString().equals("--"));
        // Worked figure: 10% of 78825 is 7882.50, and 500000 − 7882.50 = 492117.50.
        assertEquals("492117.50", cash.getText().toString());
        assertEquals("78825.00", ((TextView) content.findViewById(R.id.text_view_turnover)).getText().toString());
        assertEquals("50000.00", ((TextView) content.findViewById(R.id.text_view_mtm_loss)).getText().toString());
        assertEquals("Exposure", ((TextView) content.findViewById(R.id.text_view_margin_type)).getText().toString());

        content.findViewById(R.id.TvClose).performClick();
        // After Close, the newest window is no longer the popup's view, which shows the popup was
        // removed.
        assertNotSame(content, TestSupport.latestWindow(reports));
    }
}
