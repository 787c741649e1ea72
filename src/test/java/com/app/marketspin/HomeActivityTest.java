/*
 * Robolectric tests of the home screen, each starting from a real login against the stub server
 * through openHome, which builds Home from the intent the login screen started. They check three
 * things: every menu row starts its screen and logout finishes Home; back raises an exit dialog
 * that cannot be cancelled; and the login and logout times stored as HH:mm:ss in SharedPrefs lead
 * either to a session-expired dialog or to a token refresh. The timing tests write those times
 * with time(), then advance the main looper's fake clock so that any work Home has posted can
 * react.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.marketinfo.MarketInfoActivity;
import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.news.NewsActivity;
import com.app.marketspin.portfolio.PortfolioActivity;
import com.app.marketspin.profile.ProfileActivity;
import com.app.marketspin.profitloss.ProfitLossActivity;
import com.app.marketspin.reports.ReportsActivity;
import com.app.marketspin.settings.SettingsActivity;
import com.app.marketspin.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class HomeActivityTest extends StubServerTest {
    /**
     * Preference keys for the stored login time, logout time and the two tokens; they must match
     * the keys the app writes, or the tests read and seed values the app never sees.
     */
    private static final String LOGIN = "com.app.dtsv4.prefs.user.login.time";
    private static final String LOGOUT = "com.app.dtsv4.prefs.user.logout.time";
    private static final String ACCESS = "com.app.dtsv4.prefs.access.token";
    private static final String REFRESH = "com.app.dtsv4.prefs.refresh.token";

    @Test
    public void rowsOpenTheirScreensAndLogoutReturnsToLogin() {
        HomeActivity home = openHome().get();
        assertEquals("MarketSpin", ((Toolbar) home.findViewById(R.id.appbar)).getTitle().toString());

        // rows[i] and screens[i] are paired by index, so both arrays must keep the same order and
        // length; logout is last because it is the only row expected to finish Home.
        int[] rows = {R.id.linear_layout_market_watch, R.id.linear_layout_portfolio, R.id.linear_layout_profile,
                R.id.linear_layout_reports, R.id.linear_layout_market_info, R.id.linear_layout_news,
                R.id.linear_layout_profit_loss, R.id.linear_layout_settings, R.id.linear_layout_logout};
        Class<?>[] screens = {MarketWatchActivity.class, PortfolioActivity.class, ProfileActivity.class,
                ReportsActivity.class, MarketInfoActivity.class, NewsActivity.class, ProfitLossActivity.class,
                SettingsActivity.class, LoginActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertFalse(home.isFinishing());
            home.findViewById(rows[i]).performClick();
            // getNextStartedActivity pops the queued intent, so each check sees only the start
            // caused by the click just made.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The isFinishing check before each click proves none of the first eight rows finished
        // Home, so finishing here comes from the logout row.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksToExitAndNoDismisses() {
        HomeActivity home = openHome().get();
        home.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        // Not cancelable, so the dialog can only close through its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains the main looper so any work queued by the click has run before the dialog and
        // Home are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void expiredSessionShowsDialogOnHomeAfterSettingsAndOkayOpensLogin() {
        // Goes to Settings and back through the full lifecycle: Home is paused and stopped while
        // Settings runs, then restarted and resumed. The session check is therefore tested on a
        // Home that has come back to the front, not one only just created.
        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        home.findViewById(R.id.linear_layout_settings).performClick();
        controller.pause().stop();
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        controller.restart().resume();

        Calendar now = Calendar.getInstance();
        // Login two minutes ago, logout one minute ago: with now at 10:00:00 the stored times are
        // 09:58:00 and 09:59:00, so the session is already past its logout time.
        SharedPrefs.putString(home, LOGIN, time(now, -120));
        SharedPrefs.putString(home, LOGOUT, time(now, -60));
        // Advances the fake clock by 60 s and runs everything due in that span; the dialog must
        // have appeared within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Session Expired", shadowOf(dialog).getTitle().toString());
        // The dialog's base context must be Home itself, so it is shown on the resumed screen and
        // not on the Settings screen that was destroyed.
        assertSame(home, ((ContextWrapper) dialog.getContext()).getBaseContext());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Okay both starts Login and finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void activeUserAMinuteBeforeLogoutAtMidnightGetsNewTokens() throws InterruptedException {
        HomeActivity home = openHome().get();
        // Tokens before the refresh, kept to prove that both change.
        String oldAccess = SharedPrefs.getString2(home, ACCESS);
        String oldRefresh = SharedPrefs.getString2(home, REFRESH);
        // The default zone is changed below and restored in finally, since TimeZone.setDefault is
        // JVM-wide and would leak into later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            // A window that ends after midnight, ticked at 23:59: a zone puts the clock there, clear of a minute's end.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Sleeps in 500 ms steps while the UTC second is 58 or 59, leaving over a second
            // before the minute turns, so now, the stored times and the touch all fall in the same
            // 23:59 local minute.
            while (utc.get(Calendar.SECOND) >= 58) {
                Thread.sleep(500);
                utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            }
            // Minutes to add to UTC to reach 23:59, wrapped into 0..1439. At 14:30 UTC this is
            // 1439 - 870 = 569; at 02:10 UTC it is 1439 - 130 = 1309, which floorMod leaves as
            // 1309.
            int minutes = Math.floorMod(23 * 60 + 59 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE), 24 * 60);
            // Offsets over 12 hours become negative so the zone stays within ±12 h. 569 min gives
            // +9:29 and 1309 min gives -131 min (-2:11); both put local time at 23:59. The zone ID
            // is only a label.
            TimeZone.setDefault(new SimpleTimeZone((minutes > 12 * 60 ? minutes - 24 * 60 : minutes) * 60_000, "23:59"));
            Calendar now = Calendar.getInstance();
            // With now at 23:59:10, login is 23:58:40 and logout 00:00:10. The formatted times
            // drop the date, so the logout time reads earlier than the login time even though the
            // session has a minute left.
            SharedPrefs.putString(home, LOGIN, time(now, -30));
            SharedPrefs.putString(home, LOGOUT, time(now, 60));
            // A touch on Home before the fake clock moves, so the outcome expected is a refresh
            // rather than the expiry dialog.
            home.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

            // The refresh reaches the stub server off the main thread, so the test polls in real
            // time for the stored access token to change.
            TestSupport.waitUntil(() -> !SharedPrefs.getString2(home, ACCESS).equals(oldAccess));
            assertNotEquals(oldRefresh, SharedPrefs.getString2(home, REFRESH));
            // The stored login time is rewritten too, so it no longer matches the seeded value.
            assertNotEquals(time(now, -30), SharedPrefs.getString2(home, LOGIN));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Runs after the finally block, under the restored default time zone.
        TestSupport.call(home, "api/Trade/getPortfolio?clientcode=C1001", null); // the new token is the server's
    }

    private static ActivityController<HomeActivity> openHome() {
        // Logs in as demo through the login screen, then builds Home from the intent that login
        // started and takes it through create, start and resume.
        LoginActivity login = TestSupport.logIn("demo", "demo123");
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /**
     * Formats now shifted by seconds as HH:mm:ss in the default zone of the moment, with the date
     * dropped: 23:59:10 with +60 gives 00:00:10. now is cloned so callers can reuse it.
     */
    private static String time(Calendar now, int seconds) {
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.SECOND, seconds);
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(c.getTime());
    }
}
