/*
 * Checks that Home drops expired symbols from a stored profile. One symbol dated two days ago and
 * one dated thirty days ahead are written to the Room database, then Home is opened from the
 * login's intent. Only the future symbol may remain in the profile view model's symbol list.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.marketspin.database.DtsDatabase;
import com.app.marketspin.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.profile.db.ProfileDao;
import app.profile.db.ProfileEntity;
import app.profile.db.SymbolEntity;

/** Home purges profile symbols whose expiry (the name's second word, ddMMMyyyy) is more than a day past. */
public class HomeExpiredSymbolsTest extends StubServerTest {
    @Test
    public void homeRemovesASymbolTwoDaysPastAndKeepsAFutureOne() throws Exception {
        Intent home = shadowOf(TestSupport.logIn("demo", "demo123")).getNextStartedActivity();
        // Locale.US keeps the month abbreviation in English, as in 05Feb2028, whatever the default
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("ddMMMyyyy", Locale.US);
        long day = 24L * 60 * 60 * 1000;
        // Two days past clears the more-than-a-day rule with room to spare, so the result does not
        // depend on the hour the test runs.
        String past = "GOLD " + format.format(new Date(System.currentTimeMillis() - 2 * day));
        String future = "GOLD " + format.format(new Date(System.currentTimeMillis() + 30 * day));
        // a profile with the two symbols, stored as the profile screens store them (Room refuses the main thread)
        ProfileDao dao = DtsDatabase.getInstance(RuntimeEnvironment.getApplication()).getProfileDao();
        // get() blocks until the inserts finish and rethrows any failure from the worker thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            ProfileEntity profile = new ProfileEntity("Swing", "C1001");
            // rowId is fixed to 1 so both SymbolEntity rows, which name profile 1, attach to this
            // profile.
            profile.rowId = 1;
            dao.insert(profile);
            dao.addSymbol(new SymbolEntity(1, past, "MCX"));
            dao.addSymbol(new SymbolEntity(1, future, "MCX"));
        }).get();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The purge and reload run asynchronously, so the test polls until the list holds exactly
        // one symbol.
        TestSupport.waitUntil(() -> activity.profileViewModel.userSymbols.getValue() != null
                && activity.profileViewModel.userSymbols.getValue().size() == 1);
        assertEquals(future, activity.profileViewModel.userSymbols.getValue().get(0).symbolName);
    }
}
