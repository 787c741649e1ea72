/*
 * Tests the market watch screen against the stub server, whose quotes move when an order trades.
 * The screen refreshes its rows by polling on the main looper, so every wait goes through
 * waitPolling, which advances the fake clock while giving the network threads real time. Rows are
 * read through row(), which forces a layout pass and returns the item binding, or null when that
 * position is not bound. Settings come from SharedPrefs keys suffixed with the client code, and
 * addProfile writes profiles through the app's Room DAO.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.database.DtsDatabase;
import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.trade.TradeActivity;
import com.app.marketspin.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.databinding.ItemMarketWatchBinding;
import app.marketwatch.MarketWatchAdapter;
import app.marketwatch.Symbol;
import app.profile.db.ProfileDao;
import app.profile.db.ProfileEntity;
import app.profile.db.SymbolEntity;

public class MarketWatchActivityTest extends StubServerTest {
    /**
     * Opaque ARGB colours compared against getCurrentTextColor: UNCHANGED for a value that has not
     * moved, UP for one that rose.
     */
    private static final int UNCHANGED = 0xFF424242, UP = 0xFF2E7D32;

    @Test
    public void defaultListShowsChosenColumnsFollowsATradeAndPages() {
        Context context = TestSupport.logIn("demo", "demo123");
        String[] columns = {"Ltp", "Bid", "Ask", "Vol", "%Chng", "Net Chng"};
        // Sets one column value per slot; keys are value1 to value6 followed by the client code,
        // C1001 for demo.
        for (int i = 0; i < 6; i++) {
            SharedPrefs.putString(context, "com.app.dtsv4.prefs.value" + (i + 1) + "C1001", columns[i]);
        }
        // A script count of 2 gives two rows a page, which with the stub's default list yields
        // three pages.
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.script.countC1001", "2");
        MarketWatchActivity watch = Robolectric.buildActivity(MarketWatchActivity.class).setup().get();

        waitPolling(() -> watch.rows.size() == 2);
        assertEquals(3, watch.pageSpinner.getCount());
        ItemMarketWatchBinding gold = row(watch, 0);
        assertEquals("GOLD 05Feb2028", gold.titleText.getText().toString());
        assertEquals("GOLD 05Apr2028", row(watch, 1).titleText.getText().toString());
        // Columns appear in the chosen order: LTP, bid, ask, volume, %change, net change.
        assertEquals("78820.00 78815.00 78825.00 15420 0.41 320.00", columns(gold));
        assertEquals(UNCHANGED, gold.column1Text.getCurrentTextColor());

        // a market buy on the stub trades at the ask and moves the quote up
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 1, "0", "3");
        // Waits until polling shows the buy's price, 78825.00, as LTP.
        waitPolling(() -> row(watch, 0).column1Text.getText().toString().equals("78825.00"));
        gold = row(watch, 0);
        assertEquals("78825.00 78824.00 78826.00 15421 0.41 325.00", columns(gold));
        // LTP rose from 78820 to 78825, so its colour is UP; %change still reads 0.41 and keeps
        // the unchanged colour.
        assertEquals(UP, gold.column1Text.getCurrentTextColor());
        assertEquals(UNCHANGED, gold.column5Text.getCurrentTextColor());

        // Position 1 is the second page, whose rows are SILVER and then CRUDEOIL.
        watch.pageSpinner.setSelection(1);
        waitPolling(() -> watch.rows.size() == 2 && title(watch, 0).equals("SILVER 05Mar2028"));
        assertEquals("CRUDEOIL 19Jan2028", row(watch, 1).titleText.getText().toString());
    }

    @Test
    public void defaultProfileListsItsSymbolsAndTheRowPopupOpensTrade() throws Exception {
        Context context = TestSupport.logIn("demo", "demo123");
        addProfile(context, "Metals", "ZINC 31Jan2028", "NIFTY 27Jan2028");
        // Default profile key, again suffixed with the client code; naming Metals makes the screen
        // open on that profile.
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.default.profileC1001", "Metals");
        MarketWatchActivity watch = Robolectric.buildActivity(MarketWatchActivity.class).setup().get();

        waitPolling(() -> watch.rows.size() == 2);
        assertEquals("Metals", watch.profileSpinner.getSelectedItem());
        assertEquals(2, watch.profileSpinner.getCount());
        assertEquals("ZINC 31Jan2028", row(watch, 0).titleText.getText().toString());
        ItemMarketWatchBinding nifty = row(watch, 1);
        assertEquals("NIFTY 27Jan2028", nifty.titleText.getText().toString());
        // no columns chosen: bid, ask, ltp, bid qty, ask qty, ltt
        assertTrue(columns(nifty).startsWith("24982.00 24983.00 24982.50 150 125 "));

        // Tapping the row content opens a popup window; latestPopup idles the looper and returns
        // its content view.
        nifty.contentLayout.performClick();
        View popup = latestPopup();
        assertEquals("NIFTY 27Jan2028", ((TextView) popup.findViewById(R.id.TvClose)).getText().toString());
        View trade = popup.findViewById(R.id.text_view_trade);
        assertEquals(View.VISIBLE, trade.getVisibility());
        trade.performClick();

        Intent started = shadowOf(watch).getNextStartedActivity();
        assertEquals(TradeActivity.class.getName(), started.getComponent().getClassName());
        // The trade screen receives the tapped row's Symbol as a serializable extra; its exchange
        // is NSEFUT even though addProfile stored X.
        Symbol symbol = (Symbol) started.getSerializableExtra("com.app.dtsv4.trade.symbol");
        assertEquals("NIFTY 27Jan2028", symbol.instrument);
        assertEquals("NSEFUT", symbol.exchange);
    }

    @Test
    public void pollingResumesAfterRestartAndTradeIsHiddenForAnExchangeTheClientLacks() throws Exception {
        // trader2 logs in as a different client, C1002, the code used in the direct trade below.
        Context context = TestSupport.logIn("trader2", "trader234");
        addProfile(context, "Fx", "USDINR 27Jan2028");
        ActivityController<MarketWatchActivity> controller = Robolectric.buildActivity(MarketWatchActivity.class).setup();
        MarketWatchActivity watch = controller.get();
        // One predicate covers both waits: the profile spinner has been rebuilt with Fx, and the
        // fifth row is bound.
        waitPolling(() -> watch.profileSpinner.getCount() == 2 && title(watch, 4).equals("CRUDEOIL 18Feb2028"));
        assertEquals("78815.00", row(watch, 0).column1Text.getText().toString());

        // While the screen is stopped, a trade on GOLD is sent straight to the server; the row can
        // only show the new LTP if polling starts again on restart.
        controller.stop();
        TestSupport.call(context, "api/Trade/validateTrade",
                "clientcode=C1002&symbol=GOLD+05Feb2028&operation=2&qty=1&price=0&validity=Day&ordertype=3");
        controller.restart();
        // 78815.00 before the trade made while stopped, 78814.00 after it.
        waitPolling(() -> row(watch, 0).column1Text.getText().toString().equals("78814.00"));

        watch.profileSpinner.setSelection(1);
        waitPolling(() -> watch.rows.size() == 1 && title(watch, 0).equals("USDINR 27Jan2028"));
        row(watch, 0).contentLayout.performClick();
        View popup = latestPopup();
        // The trade action is hidden for USDINR because this client lacks its exchange, while
        // market depth stays available.
        assertEquals(View.GONE, popup.findViewById(R.id.text_view_trade).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.text_view_in_depth).getVisibility());
    }

    @Test
    public void tappingAShownRowWhenANewProfileEmptiesTheListIsSafe() throws Exception {
        Context context = TestSupport.logIn("demo", "demo123");
        MarketWatchActivity watch = Robolectric.buildActivity(MarketWatchActivity.class).setup().get();
        // Waits for the full default page of five rows, then gives pending requests 300 ms of real
        // time and runs what they posted.
        waitPolling(() -> watch.rows.size() == 5 && !title(watch, 4).isEmpty());
        // Holds the binding from before the profile is added; once rows is empty, that binding's
        // position no longer exists.
        ItemMarketWatchBinding last = row(watch, 4);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // the profile spinner is rebuilt and selects the page again: the list is empty until the next poll
        addProfile(context, "Metals", "ZINC 31Jan2028");
        TestSupport.waitUntil(() -> watch.rows.isEmpty());
        // Tapping the stale row must not throw; the test passes if the click returns and polling
        // refills the list.
        last.contentLayout.performClick();
        waitPolling(() -> watch.rows.size() == 5);
    }

    /** Adds a profile with symbols as the profile screens do (Room, the app's DAO), off the main thread. */
    static void addProfile(Context context, String name, String... symbols) throws InterruptedException {
        // Every symbol is added to profile row 1, so the new profile must be the first in the
        // database for its symbols to attach; the owner is the logged-in client code read from
        // prefs.
        ProfileDao dao = DtsDatabase.getInstance(context).getProfileDao();
        Thread insert = new Thread(() -> {
            dao.insert(new ProfileEntity(name, SharedPrefs.getString2(context, "com.app.dtsv4.prefs.client.code")));
            for (String symbol : symbols) dao.addSymbol(new SymbolEntity(1, symbol, "X"));
        });
        insert.start();
        insert.join();
    }

    private static View latestPopup() {
        // Idles the main looper so the popup the click posted is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /**
     * The six column texts joined with single spaces, in slot order.
     */
    private static String columns(ItemMarketWatchBinding row) {
        return row.column1Text.getText() + " " + row.column2Text.getText() + " " + row.column3Text.getText() + " "
                + row.column4Text.getText() + " " + row.column5Text.getText() + " " + row.column6Text.getText();
    }

    /** Lets the screen's one-second polling run (fake clock) until done, for at most 10 s of real time. */
    static void waitPolling(BooleanSupplier done) {
        // Each round advances the fake clock 100 ms and sleeps 20 ms of real time for network
        // threads. With a 10 s real deadline that is at most about 500 rounds, roughly 50 s of
        // fake time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String title(MarketWatchActivity watch, int position) {
        ItemMarketWatchBinding row = row(watch, position);
        // An unbound row reads as an empty title, so predicates can test it before it exists.
        return row == null ? "" : row.titleText.getText().toString();
    }

    /** The row's binding after a layout pass of the list. */
    private static ItemMarketWatchBinding row(MarketWatchActivity watch, int position) {
        RecyclerView list = watch.recyclerView;
        // A layout pass of 1000 × 10000 px binds every row, so findViewHolderForAdapterPosition
        // can find any position the adapter has.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (ItemMarketWatchBinding) ((MarketWatchAdapter.ViewHolder) holder).binding;
    }
}
