/*
 * Tests the net positions report against the stub server, where TestSupport.placeOrder builds
 * positions for client C1001 before the screen opens. Each test logs in first, waits in real time
 * for the screen's network loads, and reads rows through row(), which lays the list out and
 * returns the item binding. Square-off is driven through the popup window that
 * TestSupport.latestWindow returns. netPositions() reads the server's raw JSON, so the tests can
 * check what the server holds and not only what the screen shows.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.reports.netposition.NetPositionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.databinding.NetReportsItemBinding;
import app.reports.netposition.NetPositionsAdapter;
import app.reports.netposition.OrderCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class NetPositionsActivityTest extends StubServerTest {
    @Before
    public void logIn() {
        // Every test runs as demo, client C1001, the code netPositions() queries.
        TestSupport.logIn("demo", "demo123");
    }

    /**
     * The server's net position reply as raw JSON; tests check it by substring.
     */
    private static String netPositions() {
        return TestSupport.call(RuntimeEnvironment.getApplication(), "api/Trade/getNetPos?clientcode=C1001", null);
    }

    private static NetReportsItemBinding row(NetPositionsActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.list_net_recycleview);
        list.measure(0, 0);
        // A layout pass binds the holder at position. The result is cast without a check, so a
        // position not shown throws.
        list.layout(0, 0, 1000, 2000);
        return ((NetPositionsAdapter.NetPositionViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Types into the open square-off popup and confirms. The popup stays open after a refusal, so
     * several quantities can be tried in turn.
     */
    private static void confirmQuantity(View popup, String qty) {
        ((EditText) popup.findViewById(R.id.edit_text_qty)).setText(qty);
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /** Job: positions and summary are shown, and the summary follows the server every 5 s. */
    @Test
    public void showsPositionsAndRefreshesSummaryEveryFiveSeconds() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 5, "0", "3");
        NetPositionsActivity screen = Robolectric.buildActivity(NetPositionsActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.positionsAdapter.getItemCount() == 1);
        NetReportsItemBinding row = row(screen, 0);
        assertEquals("GOLD 05Feb2028", row.symbolText.getText().toString());
        assertEquals("5", row.netQtyText.getText().toString());
        // An open position shows the square-off button.
        assertEquals(View.VISIBLE, row.squareOffButton.getVisibility());
        // Tapping the row expands its details.
        row.rootView.performClick();
        assertEquals(View.VISIBLE, row.detailsLayout.getVisibility());
        TestSupport.waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.tvmtmval).equals("0.00"));

        // selling 2 at the bid (78824) after buying at 78825 realises -2 and leaves 3 open at -1 each
        TestSupport.placeOrder("GOLD 05Feb2028", "2", 2, "0", "3");
        // Five seconds of fake time let the periodic summary refresh run after the sell.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View root = screen.getWindow().getDecorView();
        TestSupport.waitUntil(() -> text(root, R.id.tvmtmval).equals("-5.00"));
        // The -5.00 MTM is this -2.00 realised plus the -3.00 unrealised.
        assertEquals("-2.00", text(root, R.id.txt_real));
        assertEquals("-3.00", text(root, R.id.txt_unreal));
    }

    /** Job: a row's square-off checks the quantity against the net quantity, then closes the position. */
    @Test
    public void squareOffOfARowChecksQuantityAndLeavesNetZero() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 5, "0", "3");
        NetPositionsActivity screen = Robolectric.buildActivity(NetPositionsActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.positionsAdapter.getItemCount() == 1);

        row(screen, 0).squareOffButton.performClick();
        View popup = TestSupport.latestWindow(screen);
        // The quantity box opens filled with the net quantity, 5.
        assertEquals("5", text(popup, R.id.edit_text_qty));
        // 6 exceeds the net 5; 0 and a blank are then each refused with their own toast.
        confirmQuantity(popup, "6");
        assertEquals("Check Your Open Position!", ShadowToast.getTextOfLatestToast());
        confirmQuantity(popup, "0");
        assertEquals("Quantity can not be Zero!", ShadowToast.getTextOfLatestToast());
        confirmQuantity(popup, " ");
        assertEquals("Quantity can not be Empty!", ShadowToast.getTextOfLatestToast());
        // None of the refused quantities reached the server: it still holds net 5.
        assertTrue(netPositions().contains("\"netqty\":\"5\""));

        confirmQuantity(popup, "5");
        // The row updates in place to net 0 once the square-off order fills.
        TestSupport.waitUntil(() -> "0".equals(screen.positionsAdapter.items.get(0).netQty));
        // The toast carries the server's order number and fill price, the bid 78824.00.
        assertEquals("Order 1002 executed at 78824.00", ShadowToast.getTextOfLatestToast());
        // INVISIBLE, not GONE, once the net quantity is zero.
        assertEquals(View.INVISIBLE, row(screen, 0).squareOffButton.getVisibility());
        // Bought 5 and sold 5: the position is flat on the server.
        assertTrue(netPositions().contains("\"BQty\":\"5\",\"SQty\":\"5\""));
    }

    /** Job: square off all (from the button's android:onClick) closes every open position. */
    @Test
    public void squareOffAllClosesEveryPosition() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 5, "0", "3");
        TestSupport.placeOrder("SILVER 05Mar2028", "2", 2, "0", "3");
        NetPositionsActivity screen = Robolectric.buildActivity(NetPositionsActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.positionsAdapter.getItemCount() == 2);

        ArrayList<View> found = new ArrayList<>();
        // The button is found by its text because its handler is wired in the layout, so the click
        // goes through android:onClick.
        screen.getWindow().getDecorView().findViewsWithText(found, "Square Off All", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Square off all asks for confirmation in a popup before acting.
        TestSupport.latestWindow(screen).findViewById(R.id.tv_confirm).performClick();

        TestSupport.waitUntil(() -> "0".equals(screen.positionsAdapter.items.get(0).netQty)
                && "0".equals(screen.positionsAdapter.items.get(1).netQty));
        // Neither the 5 GOLD bought nor the 2 SILVER sold remains open.
        assertFalse(netPositions().contains("\"netqty\":\"5\""));
        assertFalse(netPositions().contains("\"netqty\":\"-2\""));
    }

    /** With no positions the list gives way to TvNodata, and square off all shows the server's refusal. */
    @Test
    public void noPositionsShowsNoDataAndSquareOffAllIsRefused() {
        NetPositionsActivity screen = Robolectric.buildActivity(NetPositionsActivity.class).setup().get();
        View noData = screen.findViewById(R.id.TvNodata);
        TestSupport.waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.list_net_recycleview).getVisibility());

        int toasts = ShadowToast.shownToastCount();
        // Called as the layout's onClick would call it, passing null for the view.
        screen.squareOfAll(null);
        TestSupport.latestWindow(screen).findViewById(R.id.tv_confirm).performClick();
        // Counting toasts first lets the wait see a new toast, not one left from earlier.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("No open positions to square off", ShadowToast.getTextOfLatestToast());
    }

    /** Leaving the screen stops the summary refresh, and coming back starts it again. */
    @Test
    public void summaryRefreshStartsAgainOnReturn() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 5, "0", "3");
        ActivityController<NetPositionsActivity> controller = Robolectric.buildActivity(NetPositionsActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        TestSupport.waitUntil(() -> text(root, R.id.tvmtmval).equals("0.00"));

        // While the screen is stopped, five fake seconds pass and the position changes; the
        // summary can reach -5.00 only if it is fetched again after the return.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.placeOrder("GOLD 05Feb2028", "2", 2, "0", "3");
        // restart, start and resume bring the screen back to the front.
        controller.restart().start().resume();
        TestSupport.waitUntil(() -> text(root, R.id.tvmtmval).equals("-5.00"));
    }

    /** A quantity typed with spaces is squared off as its number; one of more than nine digits is refused. */
    @Test
    public void squareOffTakesASpacedQuantityAndRefusesAHugeOne() {
        TestSupport.placeOrder("GOLD 05Feb2028", "1", 5, "0", "3");
        NetPositionsActivity screen = Robolectric.buildActivity(NetPositionsActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.positionsAdapter.getItemCount() == 1);

        row(screen, 0).squareOffButton.performClick();
        View popup = TestSupport.latestWindow(screen);
        // Eleven digits, beyond the range of an int, refused with the open-position toast.
        confirmQuantity(popup, "12345678901");
        assertEquals("Check Your Open Position!", ShadowToast.getTextOfLatestToast());
        // Spaces around 2 are trimmed, so 2 of the 5 are squared off, leaving 3.
        confirmQuantity(popup, " 2 ");
        TestSupport.waitUntil(() -> "3".equals(screen.positionsAdapter.items.get(0).netQty));
    }

    /** Square off all that cannot reach the server, or gets an error reply, shows "Internal Error". */
    @Test
    public void failedSquareOffAllShowsInternalError() {
        NetPositionsActivity screen = Robolectric.buildActivity(NetPositionsActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.findViewById(R.id.TvNodata).getVisibility() == View.VISIBLE);
        // Stopped after the first load, so the confirm request cannot connect.
        server.stop();

        int toasts = ShadowToast.shownToastCount();
        screen.squareOfAll(null);
        TestSupport.latestWindow(screen).findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());

        // OrderCallback driven directly with a 500 reply; it must show the same toast as the
        // failed connection.
        new OrderCallback(screen.positionViewModel.repository).onResponse(null, Response.error(500, ResponseBody.create("", null)));
        // toasts + 1 waits for a second new toast, the one from this callback.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts + 1);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());
    }
}
