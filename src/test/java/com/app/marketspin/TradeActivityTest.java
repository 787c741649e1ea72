/*
 * Follows orders from the market watch through the trade entry and confirmation screens to the
 * stub server, and also covers the in-depth quote screen. Each test logs in as demo, client C1001.
 * fromWatchList then taps an instrument's row and a popup action to get the intent that action
 * starts, so trade and depth screens are built exactly as the app opens them. Results are read
 * from result popups, toasts, the activities' queued intents and direct server calls. All waits
 * pump the main looper, because replies and price updates arrive there.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.indepth.IndepthActivity;
import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.trade.ConfirmTradeActivity;
import com.app.marketspin.trade.TradeActivity;
import com.app.marketspin.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.base.databinding.ActivityIndepthBinding;
import app.databinding.ConfirmOrderBinding;
import app.databinding.OrderEntryBinding;
import app.marketwatch.MarketWatchAdapter;
import app.marketwatch.MarketWatchRepository;
import app.marketwatch.MarketWatchResponse;
import app.marketwatch.SecondaryWatchlistCallback;
import app.marketwatch.Symbol;
import retrofit2.Response;

public class TradeActivityTest extends StubServerTest {
    /**
     * The Login activity returned by logIn, used in every test as the Context for prefs and server
     * calls.
     */
    private Context context;

    @Before
    public void logIn() {
        context = TestSupport.logIn("demo", "demo123");
        shadowOf((android.app.Activity) context).getNextStartedActivity(); // Home, opened by the login
    }

    @Test
    public void marketBuyFromTheWatchListIsConfirmedAndFilled() {
        // The trade screen is built from the intent that the watch list's Trade action starts.
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, fromWatchList("GOLD 05Feb2028", R.id.text_view_trade)).setup().get();
        OrderEntryBinding entry = (OrderEntryBinding) trade.binding;
        assertEquals("GOLD", entry.textViewSymbol.getText().toString());
        assertEquals("05Feb2028", entry.textViewExpiry.getText().toString());
        // With no stored default quantity, GOLD opens at 1 with RL and CarryForward preselected.
        assertEquals("1", entry.editTextQuantity.getText().toString());
        assertTrue(entry.radioButtonRl.isChecked());
        assertTrue(entry.radioButtonCarryForward.isChecked());
        // Quote fields fill only after a price update, so the header is read once the screen holds
        // a positive last price.
        waitPolling(() -> trade.lastPrice > 0);
        // Worked figure: the implied previous close is 78820 − 320 = 78500, and 320 / 78500 rounds
        // to 0.41%.
        assertEquals("GOLD 05Feb2028: 78820.00 320.00 0.41", header(entry));
        // A rise is drawn with the blue header background.
        assertEquals(R.drawable.bg_trade_head_blue, shadowOf(entry.tvColor1.getBackground()).getCreatedFromResId());

        // An empty quantity is refused by the screen itself with a toast, and no confirmation
        // screen is started.
        entry.editTextQuantity.setText("");
        trade.findViewById(R.id.LLBuy).performClick();
        assertEquals("Quantity can not be Empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(trade).getNextStartedActivity());

        entry.editTextQuantity.setText("2");
        // The MKT type with price 0 is accepted locally, and the confirmation screen then shows
        // the price as Market Price.
        entry.radioButtonMkt.setChecked(true);
        entry.editTextPrice.setText("0");
        trade.findViewById(R.id.LLBuy).performClick();
        Intent order = shadowOf(trade).getNextStartedActivity();
        assertEquals(ConfirmTradeActivity.class.getName(), order.getComponent().getClassName());

        ConfirmTradeActivity confirm = Robolectric.buildActivity(ConfirmTradeActivity.class, order).setup().get();
        ConfirmOrderBinding summary = (ConfirmOrderBinding) confirm.binding;
        assertEquals("Market Price", summary.textViewPrice.getText().toString());
        // Quantity, order type, validity and side are joined with spaces so that one assertion
        // checks the whole summary.
        assertEquals("2 MKT CarryForward Buy", summary.textViewQuantity.getText() + " " + summary.textViewOrderType.getText()
                + " " + summary.textViewValidity.getText() + " " + summary.textViewOperation.getText());
        // The confirmation screen polls its own quote, so its header is read only after its first
        // price arrives.
        waitPolling(() -> confirm.lastPrice > 0);
        assertEquals("GOLD 05Feb2028: 78820.00 320.00 0.41", summary.mSymbolText.getText() + ": " + summary.headExchange.getText()
                + " " + summary.mPriceText.getText() + " " + summary.headChange.getText());

        // Confirm sends the order, and the outcome arrives as a new popup whose close label and
        // info text carry the result.
        summary.buttonConfirm.performClick();
        View result = waitForPopup();
        assertEquals("Success", ((TextView) result.findViewById(R.id.TvClose)).getText().toString());
        // A market buy fills at the ask of 78825.00, and on a fresh server this first order is
        // numbered 1001.
        assertEquals("Order 1001 executed at 78825.00", ((TextView) result.findViewById(R.id.TvInfo)).getText().toString());
        // The order and the position are also checked on the server itself, through the same API
        // and the stored token.
        String orders = TestSupport.call(context, "api/Reports/getOrders?clientcode=C1001", null);
        assertTrue(orders, orders.contains("\"Orderno\":\"1001\"") && orders.contains("\"OrdStatus\":\"Executed\""));
        String positions = TestSupport.call(context, "api/Trade/getNetPos?clientcode=C1001", null);
        // Buying two units leaves a net quantity of 2.
        assertTrue(positions, positions.contains("\"symbol\":\"GOLD 05Feb2028\"") && positions.contains("\"netqty\":\"2\""));

        result.findViewById(R.id.TvOkay).performClick();
        Intent back = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MarketWatchActivity.class.getName(), back.getComponent().getClassName());
        // Masking with the flag checks that CLEAR_TOP is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void limitBuyAtPriceZeroIsRefusedByTheServer() {
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, fromWatchList("GOLD 05Feb2028", R.id.text_view_trade)).setup().get();
        // Price 0 with the default RL type passes the screen's own checks, so only the server
        // refuses it.
        trade.binding.editTextQuantity.setText("1");
        trade.binding.editTextPrice.setText("0");
        trade.findViewById(R.id.LLBuy).performClick();
        ConfirmTradeActivity confirm = Robolectric.buildActivity(ConfirmTradeActivity.class,
                shadowOf(trade).getNextStartedActivity()).setup().get();
        // The confirmation still shows RL, so the refused order is sent with that type.
        assertEquals("RL", confirm.binding.textViewOrderType.getText().toString());

        confirm.binding.buttonConfirm.performClick();
        View result = waitForPopup();
        assertEquals("Failed", ((TextView) result.findViewById(R.id.TvClose)).getText().toString());
        // The server's refusal text is shown as is in the result popup.
        assertEquals("Price must be greater than zero for RL orders", ((TextView) result.findViewById(R.id.TvInfo)).getText().toString());
    }

    @Test
    public void anOrderThatCannotReachTheServerIsShownAsFailed() {
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, fromWatchList("GOLD 05Feb2028", R.id.text_view_trade)).setup().get();
        trade.binding.editTextPrice.setText("78000");
        trade.findViewById(R.id.LLBuy).performClick();
        ConfirmTradeActivity confirm = Robolectric.buildActivity(ConfirmTradeActivity.class,
                shadowOf(trade).getNextStartedActivity()).setup().get();
        // Stopping the server only after the confirmation screen is built means only the order
        // request itself fails.
        server.stop();

        confirm.binding.buttonConfirm.performClick();
        View result = waitForPopup();
        assertEquals("Failed", ((TextView) result.findViewById(R.id.TvClose)).getText().toString());
        // A request that gets no reply shows Failed with Internal Error.
        assertEquals("Internal Error", ((TextView) result.findViewById(R.id.TvInfo)).getText().toString());
    }

    @Test
    public void productTypesWithNoKnownOrderTypeCannotBuy() {
        // FOK matches none of the screen's order-type buttons, so none is selected and the buy is
        // refused locally.
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.product.type", "FOK");
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, fromWatchList("GOLD 05Feb2028", R.id.text_view_trade)).setup().get();
        trade.binding.editTextPrice.setText("78000");
        trade.findViewById(R.id.LLBuy).performClick();
        assertEquals("Order Type can not be Empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(trade).getNextStartedActivity());
    }

    @Test
    public void inDepthOfASymbolWithoutAQuoteShowsNA() {
        // An instrument the stub has no quote for, passed directly as the symbol extra instead of
        // through the watch list.
        Symbol unknown = new Symbol();
        unknown.instrument = "GOLD 05Feb2099";
        IndepthActivity depth = Robolectric.buildActivity(IndepthActivity.class,
                new Intent(context, IndepthActivity.class).putExtra("com.app.dtsv4.indepth.symbol", unknown)).setup().get();
        // The data binding is read from the tag on the first child of the activity's content view.
        ActivityIndepthBinding quote = (ActivityIndepthBinding) ((ViewGroup) depth.findViewById(android.R.id.content))
                .getChildAt(0).getTag(R.id.dataBinding);
        // The lot size field turns to NA once the reply without a quote has been handled.
        TestSupport.waitUntil(() -> "NA".contentEquals(quote.mLotSizeText.getText()));
        assertEquals("GOLD 05Feb2099 NA", quote.mInstrumentText.getText() + " " + quote.mAskText.getText());

        // A 200 reply whose data list is missing counts as a reply without data too.
        MarketWatchRepository repository = new MarketWatchRepository();
        // The callback is called directly with a null call and a success response whose list was
        // never set; idling then runs any main-thread work it queued.
        new SecondaryWatchlistCallback(repository).onResponse(null, Response.success(new MarketWatchResponse()));
        shadowOf(Looper.getMainLooper()).idle();
        // hasData ends up false, the same outcome as a reply that carries no quote.
        assertFalse(repository.secondaryLiveData.getValue().hasData);
    }

    @Test
    public void inDepthShowsTheQuoteOfTheSymbol() {
        IndepthActivity depth = Robolectric.buildActivity(IndepthActivity.class, fromWatchList("SILVER 05Mar2028", R.id.text_view_in_depth)).setup().get();
        // The fields are read only once the screen reports that it is refreshing.
        waitPolling(() -> depth.refreshing);
        ActivityIndepthBinding quote = (ActivityIndepthBinding) ((ViewGroup) depth.findViewById(android.R.id.content))
                .getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("SILVER 05Mar2028", quote.mInstrumentText.getText().toString());
        // Several bound text views are joined with spaces so one string compares them all; the
        // order of the views here sets the order of the expected values.
        assertEquals("93120.00 93110.00 9 93130.00 11", quote.mAskQtyText.getText() + " " + quote.mPreviousCloseText.getText()
                + " " + quote.mLotSizeText.getText() + " " + quote.mHighText.getText() + " " + quote.mLowText.getText());
        assertEquals("92500.00 92400.00 93300.00 92380.00 18950 16200 0.78 720.00", quote.mSymbolText.getText() + " "
                + quote.mTradeCountText.getText() + " " + quote.mTimestampText.getText() + " " + quote.mBidPriceText.getText()
                + " " + quote.mSeriesText.getText() + " " + quote.mAskPriceText.getText() + " " + quote.mTickSizeText.getText()
                + " " + quote.mAskText.getText());
    }

    @Test
    public void tradeScreenFollowsTheSettingsChecksTheEntryAndColoursAFall() throws Exception {
        // A profile holding NIFTY is added and made the default for C1001, so the market watch
        // lists that instrument.
        MarketWatchActivityTest.addProfile(context, "Index", "NIFTY 27Jan2028");
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.default.profileC1001", "Index");
        // The product types are limited to SL and MKT, so RL is hidden and SL is preselected.
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.product.type", "SL,MKT");
        // Validity is limited to Day and Gtc, so CarryForward is hidden and Day is preselected.
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.validity", "Day,Gtc");
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, fromWatchList("NIFTY 27Jan2028", R.id.text_view_trade)).setup().get();
        OrderEntryBinding entry = (OrderEntryBinding) trade.binding;
        assertEquals("25", entry.editTextQuantity.getText().toString()); // NSEFUT without a setting: the lot size
        assertEquals(View.GONE, entry.radioButtonRl.getVisibility());
        assertTrue(entry.radioButtonSl.isChecked());
        assertEquals(View.GONE, entry.radioButtonCarryForward.getVisibility());
        assertTrue(entry.radioButtonDay.isChecked());

        // With SL checked and no price, the buy is refused for the missing price.
        trade.findViewById(R.id.LLBuy).performClick();
        assertEquals("Price can not be Empty!", ShadowToast.getTextOfLatestToast());
        entry.editTextPrice.setText("25000");
        entry.editTextQuantity.setText("0");
        // A zero quantity is refused on the sell side too, and neither refusal starts a screen.
        trade.findViewById(R.id.LLSell).performClick();
        assertEquals("Quantity can not be Zero!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(trade).getNextStartedActivity());

        waitPolling(() -> trade.lastPrice > 0);
        // Worked figure: the previous close is 24982.50 − 132.50 = 24850, and 132.5 / 24850 rounds
        // to 0.53%.
        assertEquals("NIFTY 27Jan2028: 24982.50 132.50 0.53", header(entry));
        // A market sell of 25 by C1001 moves the stub's last price to 24982.0, which the screen
        // picks up on a later poll.
        TestSupport.placeOrder("NIFTY 27Jan2028", "2", 25, "0", "3");
        waitPolling(() -> trade.lastPrice == 24982.0);
        // The change becomes 24982 − 24850 = 132.00, and 132 / 24850 still rounds to 0.53%.
        assertEquals("NIFTY 27Jan2028: 24982.00 132.00 0.53", header(entry));
        // The last price fell from 24982.50 to 24982.00, and the percentage field turns red.
        assertEquals(R.drawable.bg_trade_head_red, shadowOf(entry.tvColor4.getBackground()).getCreatedFromResId());
    }

    /** The instrument and the live price, change and % change of the trade screen's quote header. */
    private static String header(OrderEntryBinding entry) {
        return entry.mboundView2.getText() + ": " + entry.tvColor2.getText() + " " + entry.mboundView3.getText() + " "
                + entry.tvColor4.getText();
    }

    /** Opens the market watch, taps the instrument's row and the popup's action; the intent that action starts. */
    private Intent fromWatchList(String instrument, int action) {
        MarketWatchActivity watch = Robolectric.buildActivity(MarketWatchActivity.class).setup().get();
        // Rows come from a server reply, so the test waits until the instrument appears before
        // looking up its position.
        waitPolling(() -> watch.rows.stream().anyMatch(row -> row.instrument.equals(instrument)));
        int position = watch.rows.indexOf(watch.rows.stream().filter(row -> row.instrument.equals(instrument)).findFirst().get());
        RecyclerView list = watch.recyclerView;
        // A manual measure and layout in a 1000 by 10000 box makes the list create view holders,
        // and the box is tall enough that the instrument's row exists.
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        ((MarketWatchAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).binding.contentLayout.performClick();
        // Idling lets the row's click show its action popup before that popup is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(action).performClick();
        // The intent is taken from the watch activity's queue, which the tapped action filled.
        return shadowOf(watch).getNextStartedActivity();
    }

    private static View waitForPopup() {
        // The current popup is captured first, so the wait ends only when a new one appears and
        // never on one recorded earlier.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void waitPolling(BooleanSupplier done) {
        MarketWatchActivityTest.waitPolling(done);
    }
}
