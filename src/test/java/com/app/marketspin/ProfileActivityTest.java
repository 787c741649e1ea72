/*
 * Drives watch-list profiles from login through Home to the profile list and then the per-profile
 * symbol editor, with profiles and symbols kept in Room. The helpers chain in order. openProfiles
 * logs in and follows Home's profile row, and addProfile fills and confirms the name dialog.
 * startEditor and openEditor add a profile and open it from its row, with openEditor also waiting
 * for the stub's expiries. Tests check name validation, the default choice kept in shared
 * preferences, expiry ordering, symbol adding and deleting, and that deleting a profile empties an
 * editor that is still open. Rows are read after a forced layout, taking each row's first child as
 * its text.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.profile.EditProfileActivity;
import com.app.marketspin.profile.ProfileActivity;
import com.app.marketspin.utils.SharedPrefs;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import app.profile.ProfileResponse;
import app.profile.ExpiryCallback;
import app.profile.SymbolsRepository;
import retrofit2.Response;

/** Profiles jobs: watch-list profiles and their symbols in Room, through ProfileActivity and EditProfileActivity. */
public class ProfileActivityTest extends StubServerTest {
    /** Logs in as demo, then opens Profile from Home's profile row and waits for Room's first list. */
    private static ProfileActivity openProfiles() {
        // The login activity returned by logIn has started Home, and building Home from that
        // intent follows the real navigation.
        Intent home = shadowOf(TestSupport.logIn("demo", "demo123")).getNextStartedActivity();
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeActivity.findViewById(R.id.linear_layout_profile).performClick();
        ProfileActivity profiles = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(homeActivity).getNextStartedActivity()).setup().get();
        // profileNames stays null until Room delivers the first list, so any non-null value, even
        // an empty one, means the screen is ready.
        TestSupport.waitUntil(() -> profiles.profileNames != null);
        return profiles;
    }

    /** Taps "Add Profile", types the name and taps SAVE. */
    private static void addProfile(ProfileActivity profiles, String name) {
        profiles.findViewById(R.id.tvprofile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the SAVE click posted, such as a toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the given id in row i of the list, after a layout pass. */
    private static View row(RecyclerView list, int i, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(i).findViewById(id);
    }

    private static String rowText(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    @Test
    public void profilesAreAddedListedAndSetAsDefault() {
        ProfileActivity profiles = openProfiles();

        // A name of only spaces counts as empty and is refused.
        addProfile(profiles, "  ");
        assertEquals("Enter Profile Name to Save", ShadowToast.getTextOfLatestToast());
        addProfile(profiles, "Swing");
        TestSupport.waitUntil(() -> profiles.adapter.getItemCount() == 1);
        addProfile(profiles, "Intraday");
        TestSupport.waitUntil(() -> profiles.adapter.getItemCount() == 2);
        assertEquals("Intraday", rowText(profiles.profileList, 1));

        row(profiles.profileList, 1, R.id.tv_set_default).performClick();
        // The default profile is stored per client, under a key ending in the client code C1001.
        assertEquals("Intraday", SharedPrefs.getString2(profiles, "com.app.dtsv4.prefs.default.profileC1001"));
        // txtsetDefault sets the default back to the profile named Default.
        profiles.findViewById(R.id.txtsetDefault).performClick();
        assertEquals("Default", SharedPrefs.getString2(profiles, "com.app.dtsv4.prefs.default.profileC1001"));
    }

    /** Adds a profile, opens it from its row's edit label and waits for the first symbol's expiries from the stub. */
    private static EditProfileActivity openEditor(ProfileActivity profiles, String name) {
        EditProfileActivity editor = startEditor(profiles, name);
        TestSupport.waitUntil(() -> editor.symbolNames != null && editor.expirySpinner.getCount() > 0);
        return editor;
    }

    /** Adds a profile and opens it from its row's edit label. */
    private static EditProfileActivity startEditor(ProfileActivity profiles, String name) {
        addProfile(profiles, name);
        TestSupport.waitUntil(() -> profiles.adapter.getItemCount() == 1);
        row(profiles.profileList, 0, R.id.tv_edit).performClick();
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(profiles).getNextStartedActivity()).setup().get();
        // Idling delivers the editor's first posted loads and spinner selections before any
        // waiting starts.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static void addSymbol(EditProfileActivity editor, int count) {
        editor.findViewById(R.id.tv_add_symbol).performClick();
        // Each add goes through Room and comes back through the observed list, so the new size is
        // awaited rather than checked at once.
        TestSupport.waitUntil(() -> editor.symbolNames.size() == count);
    }

    @Test
    public void symbolsWithExpiriesFromTheServerAreAddedAndDeleted() {
        EditProfileActivity editor = openEditor(openProfiles(), "Swing");
        // With no symbols yet, the editor shows its empty view.
        assertEquals(View.VISIBLE, editor.noDataView.getVisibility());
        assertEquals("MCX", editor.exchangeSpinner.getSelectedItem());
        assertEquals("GOLD", editor.symbolSpinner.getSelectedItem());
        // the stub's GOLD expiries, ordered as dates (as text 05Apr2028 would come first)
        assertEquals("05Feb2028", editor.expirySpinner.getItemAtPosition(0));
        assertEquals("05Apr2028", editor.expirySpinner.getItemAtPosition(1));

        addSymbol(editor, 1);
        // Choosing the second expiry makes the next add a different symbol and expiry pair, so it
        // is not a duplicate.
        editor.expirySpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        addSymbol(editor, 2);
        assertEquals(View.GONE, editor.noDataView.getVisibility());
        assertEquals("GOLD 05Feb2028", rowText(editor.symbolListView, 0));
        assertEquals("GOLD 05Apr2028", rowText(editor.symbolListView, 1));
        // This third add repeats GOLD 05Apr2028, which is already in the list.
        editor.findViewById(R.id.tv_add_symbol).performClick();
        assertEquals("Symbol Already Added!", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 removes GOLD 05Feb2028, and the remaining symbol moves up to row 0.
        row(editor.symbolListView, 0, R.id.txtDeleteProfile).performClick();
        assertEquals("Symbol Deleted", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> editor.symbolNames.size() == 1);
        assertEquals("GOLD 05Apr2028", rowText(editor.symbolListView, 0));
    }

    @Test
    public void anotherSymbolWhoseExpiriesHaveNotArrivedCannotBeAddedWithTheOldExpiry() {
        EditProfileActivity editor = openEditor(openProfiles(), "Swing");
        assertEquals("05Feb2028", editor.expirySpinner.getSelectedItem());

        server.stop(); // SILVER's expiries never arrive
        // Selecting SILVER after the stop leaves the expiry spinner with GOLD's 05Feb2028, which
        // the add must refuse to pair with SILVER.
        editor.symbolSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SILVER", editor.symbolSpinner.getSelectedItem());
        editor.findViewById(R.id.tv_add_symbol).performClick();
        assertEquals("Can not Add this Symbol!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExchangeNameOutsideTheFourListsNoSymbols() {
        ProfileActivity profiles = openProfiles();
        // A stored exchange name that matches none the editor knows gives it no symbols, so there
        // is nothing to add.
        SharedPrefs.putString(profiles, "com.app.dtsv4.prefs.exchange", "");

        // startEditor is used instead of openEditor, which would wait for expiries that never load
        // here.
        EditProfileActivity editor = startEditor(profiles, "Swing");
        assertEquals(0, editor.symbolSpinner.getCount());
        editor.findViewById(R.id.tv_add_symbol).performClick();
        assertEquals("Can not Add this Symbol!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiriesAreOrderedAsDatesInAnyDeviceLanguage() {
        Locale locale = Locale.getDefault();
        // Under the French locale the short month names differ from Feb and Apr. The date order
        // must still come out right with this default locale.
        Locale.setDefault(Locale.FRANCE);
        try {
            SymbolsRepository repository = new SymbolsRepository(RuntimeEnvironment.getApplication(), 1);
            // A fresh MutableLiveData gives the callback somewhere to put the sorted list without
            // a screen observing it.
            repository.expiryList = new MutableLiveData<>();
            ProfileResponse body = new Gson().fromJson("{\"description\":{\"status\":\"Success\"},"
                    + "\"data\":[{\"expiry\":\"05Apr2028\"},{\"expiry\":\"05Feb2028\"}]}", ProfileResponse.class);
            new ExpiryCallback(repository).onResponse(null, Response.success(body));
            // Idling delivers anything the callback posted to the main thread before the value is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("05Feb2028", "05Apr2028"), repository.expiryList.getValue());
        } finally {
            // Restoring the locale keeps it from leaking into later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void deletingAProfileDeletesItsSymbols() {
        ProfileActivity profiles = openProfiles();
        EditProfileActivity editor = openEditor(profiles, "Swing");
        addSymbol(editor, 1);

        // The editor opened above is still alive and observing, which is how its list can see the
        // symbol disappear.
        row(profiles.profileList, 0, R.id.tv_delete).performClick();
        assertEquals("Profile Deleted", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> profiles.adapter.getItemCount() == 0);
        // the foreign key cascade took the profile's symbol with it, and the editor's list saw it
        TestSupport.waitUntil(() -> editor.symbolNames.isEmpty());
        assertEquals(View.VISIBLE, editor.noDataView.getVisibility());
    }

    @Test
    public void newProfileNamesWithOtherCharactersDefaultOrADuplicateAreRefused() {
        ProfileActivity profiles = openProfiles();
        addProfile(profiles, "Swing");
        TestSupport.waitUntil(() -> profiles.adapter.getItemCount() == 1);

        // The # character is refused, while letters, digits, spaces and dots pass, as Swing 2.0
        // shows below.
        addProfile(profiles, "Swing#2");
        assertEquals("Special Characters Not Allowed", ShadowToast.getTextOfLatestToast());
        // Name checks ignore case, so default collides with the existing Default profile and SWING
        // with Swing.
        addProfile(profiles, "default");
        assertEquals("Profile Name Already Exists", ShadowToast.getTextOfLatestToast());
        addProfile(profiles, "SWING");
        assertEquals("Profile Name Already Exists", ShadowToast.getTextOfLatestToast());
        addProfile(profiles, "Swing 2.0");
        TestSupport.waitUntil(() -> profiles.adapter.getItemCount() == 2);
        assertEquals("Swing 2.0", rowText(profiles.profileList, 1));
    }
}
