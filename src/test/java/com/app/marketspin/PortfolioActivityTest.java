/*
 * Checks the portfolio screen's holding rows, their profit and loss colouring, the menu refresh
 * and the empty states against the stub server. Orders are placed first so the server holds a
 * position, and then the screen is opened and awaited. The first row is read through the binding
 * stored in its view tag after a forced layout. One test hands the screen's own callback a success
 * reply directly, to check a reply that carries no data list.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import com.app.marketspin.portfolio.PortfolioActivity;

import app.databinding.PortfolioInfoBinding;
import app.portfolio.PortfolioCallback;
import app.portfolio.PortfolioResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.Response;

public class PortfolioActivityTest extends StubServerTest {
    private static PortfolioInfoBinding firstRow(PortfolioActivity screen) {
        screen.binding.recyclerViewPortfolio.measure(0, 0);
        screen.binding.recyclerViewPortfolio.layout(0, 0, 1000, 2000);
        View row = screen.binding.recyclerViewPortfolio.getChildAt(0);
        // Data binding keeps each row's binding in the R.id.dataBinding tag of its root view, so
        // fields can be read without knowing the adapter's holder type.
        return (PortfolioInfoBinding) row.getTag(R.id.dataBinding);
    }

    @Test
    public void holdingShowsColouredProfitAndRefreshShowsNewQuantity() {
        TestSupport.logIn("demo", "demo123");
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 2, "0", "3");      // buy 2 at market, 78825
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "79000", "1");  // buy 1 at 79000: last price 79000, average 78883.33
        PortfolioActivity screen = Robolectric.buildActivity(PortfolioActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);

        PortfolioInfoBinding row = firstRow(screen);
        assertEquals(View.GONE, screen.binding.LLNoData.getVisibility());
        assertEquals("GOLD 05Feb2028", row.symbolText.getText().toString());
        assertEquals(" - MCX", row.symbolExchangeText.getText().toString());
        assertEquals("3", row.quantityText.getText().toString());
        assertEquals("Profit : ", row.profitLossText.getText().toString());
        // The profit is (last 79000 − average 78883.33) × 3 = 116.67 × 3 = 350.00, shown green.
        assertEquals("350.00", row.profitLossColorText.getText().toString());
        assertEquals(Color.GREEN, row.profitLossColorText.getCurrentTextColor());

        TestSupport.placeOrder("GOLD 05Feb2028", "2", 1, "78000", "1");  // sell 1 at 78000: 2 left, now at a loss
        shadowOf(screen).clickMenuItem(R.id.menu_refresh);
        // Refresh replaces the list asynchronously, so the wait re-lays out and reads a fresh
        // first row on every check.
        TestSupport.waitUntil(() -> "2".equals(firstRow(screen).quantityText.getText().toString()));

        row = firstRow(screen);
        assertEquals("Loss : ", row.profitLossText.getText().toString());
        // After selling one, the average stays 78883.33 and the last price is 78000, so (78000 −
        // 78883.33) × 2 = −1766.67, shown red with the Loss label.
        assertEquals("-1766.67", row.profitLossColorText.getText().toString());
        assertEquals(Color.RED, row.profitLossColorText.getCurrentTextColor());
    }

    @Test
    public void noHoldingsShowsNoData() {
        TestSupport.logIn("demo", "demo123");
        PortfolioActivity screen = Robolectric.buildActivity(PortfolioActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.binding.spinKit.getVisibility() == View.GONE);

        // Having no holdings shows the empty layout and hides the list instead of showing an empty
        // list.
        assertEquals(View.VISIBLE, screen.binding.LLNoData.getVisibility());
        assertEquals(View.GONE, screen.binding.recyclerViewPortfolio.getVisibility());
    }

    @Test
    public void aReplyWithoutADataListShowsNoData() {
        TestSupport.logIn("demo", "demo123");
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "0", "3");
        PortfolioActivity screen = Robolectric.buildActivity(PortfolioActivity.class).setup().get();
        // Waiting for one holding first makes the bare reply replace a list that was shown, not
        // the initial state.
        TestSupport.waitUntil(() -> screen.adapter.getItemCount() == 1);

        // Hands the screen's own repository and LiveData a success with an empty
        // PortfolioResponse; the Call argument is null, so this relies on the callback not
        // touching it.
        new PortfolioCallback(screen.viewModel.repository, screen.viewModel.liveData)
                .onResponse(null, Response.success(new PortfolioResponse()));
        TestSupport.waitUntil(() -> screen.binding.LLNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.recyclerViewPortfolio.getVisibility());
    }
}
