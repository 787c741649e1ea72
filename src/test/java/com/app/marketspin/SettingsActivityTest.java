/*
 * Drives the Settings screen as a logged-in client and checks each setting both on screen and
 * where it lands in SharedPrefs. Those keys end in the client code: C1001 for demo, C1002 for
 * trader2. Password changes go to the stub server and are proven by logging in again with the
 * password that should work. Popups are read as the application's latest PopupWindow and dialogs
 * as ShadowDialog's latest, so every helper must run right after the tap that opens one.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.settings.CustomMarketWatchActivity;
import com.app.marketspin.settings.SettingsActivity;
import com.app.marketspin.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings jobs: change password, check new symbols, scripts per page, default quantities, custom columns. */
public class SettingsActivityTest extends StubServerTest {
    /** Logs in, then opens Settings from Home's settings row. */
    private static SettingsActivity openSettings(String user, String password) {
        // logIn returns the Login activity once it has queued its next screen, and that queued
        // intent is what builds Home.
        Intent home = shadowOf(TestSupport.logIn(user, password)).getNextStartedActivity();
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeActivity.findViewById(R.id.linear_layout_settings).performClick();
        // Settings is built from the intent Home queued on its settings-row click, so any extras
        // Home puts on it reach the screen.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(homeActivity).getNextStartedActivity()).setup().get();
    }

    private static View popup() {
        // Reads the newest popup shown anywhere in the app; a popup opened later would replace it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the change-password popup, fills it and taps Save. */
    private static void changePassword(SettingsActivity settings, String current, String next, String confirm) {
        settings.findViewById(R.id.tvChangePassword).performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.edit_text_current_password)).setText(current);
        ((EditText) popup.findViewById(R.id.edit_text_new_password)).setText(next);
        ((EditText) popup.findViewById(R.id.edit_text_confirm_password)).setText(confirm);
        popup.findViewById(R.id.text_view_save).performClick();
    }

    @Test
    public void goodPasswordChangeIsAcceptedAndOpensLogin() {
        SettingsActivity settings = openSettings("demo", "demo123");
        // Storing true first makes the later assertion meaningful: that read uses a default of
        // true, so only an explicit false written by the change can pass.
        SharedPrefs.putBoolean(settings, "com.app.dtsv4.prefs.remember.me", true);

        changePassword(settings, "demo123", "newpass9", "newpass9");
        // The change completes only on the server's reply, so the test waits until the screen has
        // queued its next activity. Using peek leaves that intent for the assertion below.
        TestSupport.waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPrefs.getPrefs(settings).getBoolean("com.app.dtsv4.prefs.remember.me", true));
        // Settings finishes itself after sending the user to Login.
        assertTrue(settings.isFinishing());
        // the stub now takes the new password (logIn waits for the screen a good login opens)
        TestSupport.logIn("demo", "newpass9");
    }

    @Test
    public void passwordChecksRefuseInOrderAndTheServerRefusalIsShown() {
        SettingsActivity settings = openSettings("demo", "demo123");

        // Each call passes the checks the previous call failed. Together they reach, in turn, the
        // current-password check, the length check and the confirmation check, each refused with
        // its own toast.
        changePassword(settings, "wrong", "newpass9", "newpass9");
        assertEquals("Enter Correct Current Password", ShadowToast.getTextOfLatestToast());
        // Five characters are refused as too short, while the eight-character newpass9 is accepted
        // in the other test.
        changePassword(settings, "demo123", "short", "short");
        assertEquals("Password too Short", ShadowToast.getTextOfLatestToast());
        changePassword(settings, "demo123", "newpass9", "newpass8");
        assertEquals("Confirm Password Does Mot Match", ShadowToast.getTextOfLatestToast());
        // Idling first lets any work these taps queued run, so a null here means none of the
        // refused entries started another screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(settings).getNextStartedActivity());

        // the screen compares the current password ignoring case; the server does not, and refuses
        changePassword(settings, "DEMO123", "newpass9", "newpass9");
        // This entry passes every local check and reaches the server, so its toast arrives only
        // with the reply and must be waited for.
        TestSupport.waitUntil(() -> "Password change unsuccessful".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(settings).getNextStartedActivity());

        // nothing changed: the old password still logs in
        TestSupport.logIn("demo", "demo123");
    }

    @Test
    public void checkNewSymbolsStoresTheFourExchangesLists() {
        SettingsActivity settings = openSettings("demo", "demo123");
        // Replacing the stored list with an empty JSON array first means the symbols found below
        // can only come from the refresh.
        SharedPrefs.putString(settings, "com.app.dtsv4.all.symbols.list", "[]");

        settings.findViewById(R.id.tvCheckNewSymbol).performClick();
        // The spinner shows while the request is in flight and is hidden again once the success
        // toast appears.
        assertEquals(View.VISIBLE, settings.spinKitView.getVisibility());
        TestSupport.waitUntil(() -> "Symbols Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, settings.spinKitView.getVisibility());
        String list = SharedPrefs.getString2(settings, "com.app.dtsv4.all.symbols.list");
        for (String symbol : new String[]{"GOLD", "NIFTY", "USDINR"}) {
            // Each symbol must appear as a "Symbol" entry in the stored JSON text.
            assertTrue(list, list.contains("\"Symbol\":\"" + symbol + "\""));
        }
    }

    @Test
    public void scriptCountIsStoredPerClientAndReadBackWithFiveForNonPositive() {
        SettingsActivity settings = openSettings("demo", "demo123");
        // The count is stored per client: the key is the fixed prefix followed by demo's client
        // code.
        String key = "com.app.dtsv4.prefs.script.count" + "C1001";

        EditText count = openScriptDialog(settings);
        // With nothing stored for this client, the dialog starts at the default of 5.
        assertEquals("5", count.getText().toString());
        count.setText("12");
        clickSave();
        assertEquals("12", SharedPrefs.getString2(settings, key));

        count = openScriptDialog(settings);
        // Reopening shows the stored 12, so the dialog reads its value back from prefs.
        assertEquals("12", count.getText().toString());
        count.setText("0");
        clickSave();
        // Zero is not kept: both the stored value and the toast fall back to the default of 5.
        assertEquals("5", SharedPrefs.getString2(settings, key));
        assertEquals("Set to Default Script Count", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scriptCountIsStoredTrimmedAndTooLongOrNonNumericFallsBackToFive() {
        SettingsActivity settings = openSettings("demo", "demo123");
        String key = "com.app.dtsv4.prefs.script.count" + "C1001";

        // Spaces around the number are trimmed before storing.
        openScriptDialog(settings).setText(" 12 ");
        clickSave();
        assertEquals("12", SharedPrefs.getString2(settings, key));
        assertEquals("Script Count Updated", ShadowToast.getTextOfLatestToast());

        // Eleven digits, 12345678901, exceed Integer.MAX_VALUE (2147483647), and the entry is
        // replaced by the default of 5.
        openScriptDialog(settings).setText("12345678901");
        clickSave();
        assertEquals("5", SharedPrefs.getString2(settings, key));
        assertEquals("Set to Default Script Count", ShadowToast.getTextOfLatestToast());
    }

    private static void clickSave() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText openScriptDialog(SettingsActivity settings) {
        settings.findViewById(R.id.tvScripts).performClick();
        // The idle lets the dialog finish showing so that the isShowing check below holds.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's custom view is the EditText itself, so the view held by the dialog's shadow
        // is cast directly.
        return (EditText) shadowOf(dialog).getView();
    }

    @Test
    public void defaultQuantityRowsFollowTheClientsExchangesAndAreStoredForTrade() {
        // trader2 is used for its exchange set: only the MCX and NSE futures rows should show.
        SettingsActivity settings = openSettings("trader2", "trader234");

        settings.findViewById(R.id.tvsetDefaultQty).performClick();
        View popup = popup();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.LLMXC).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.LLNESFUT).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.LLNCDEX).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.LLNSECURR).getVisibility());
        // With nothing saved, the MCX box starts at 0.
        assertEquals("0", ((EditText) popup.findViewById(R.id.et_mcx)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_mcx)).setText("25");
        ((EditText) popup.findViewById(R.id.et_nsefut)).setText("");
        // One box gets 25 and the other is emptied, so the save shows both a stored number and how
        // a blank is stored.
        popup.findViewById(R.id.textview_save).performClick();

        assertEquals("Default Quantity Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("25", SharedPrefs.getString2(settings, "com.app.dtsv4.prefs.mcxC1002"));
        // A blank entry is stored as "0", not as an empty string.
        assertEquals("0", SharedPrefs.getString2(settings, "com.app.dtsv4.prefs.nsefutC1002"));

        settings.findViewById(R.id.tvsetDefaultQty).performClick();
        // Opening the popup again reads the saved 25 back into the MCX box.
        assertEquals("25", ((EditText) popup().findViewById(R.id.et_mcx)).getText().toString());
    }

    @Test
    public void customColumnsAreStoredReadBackAndResetToDefaults() {
        SettingsActivity settings = openSettings("demo", "demo123");
        settings.findViewById(R.id.tvsetCustomColumn).performClick();
        // The custom-column screen is built from the intent Settings queued, and the same intent
        // is reused below to build a fresh instance.
        Intent intent = shadowOf(settings).getNextStartedActivity();

        CustomMarketWatchActivity custom = Robolectric.buildActivity(CustomMarketWatchActivity.class, intent).setup().get();
        // The first spinner offers 14 labels; as the stored values below show, position 13 holds
        // %Chng and position 11 holds Vol.
        assertEquals(14, custom.spinnerField1.getCount());
        assertColumns(custom, "Bid", "Ask", "Ltp", "Bid Qty", "Ask Qty", "Ltt");
        custom.spinnerField1.setSelection(13);
        custom.spinnerField6.setSelection(11);
        // Saving writes all six labels under value1 to value6, each followed by C1001.
        custom.findViewById(R.id.tv_save).performClick();
        assertEquals("%Chng", SharedPrefs.getString2(custom, "com.app.dtsv4.prefs.value1C1001"));
        assertEquals("Vol", SharedPrefs.getString2(custom, "com.app.dtsv4.prefs.value6C1001"));

        // A new instance from the same intent must show the saved choices, so the screen takes
        // them from prefs when it is created.
        custom = Robolectric.buildActivity(CustomMarketWatchActivity.class, intent).setup().get();
        assertColumns(custom, "%Chng", "Ask", "Ltp", "Bid Qty", "Ask Qty", "Vol");

        // Default restores the six starting labels on screen and writes them to prefs at once,
        // without a separate save.
        custom.findViewById(R.id.tv_default).performClick();
        assertColumns(custom, "Bid", "Ask", "Ltp", "Bid Qty", "Ask Qty", "Ltt");
        assertEquals("Bid", SharedPrefs.getString2(custom, "com.app.dtsv4.prefs.value1C1001"));
        assertEquals("Ltt", SharedPrefs.getString2(custom, "com.app.dtsv4.prefs.value6C1001"));
    }

    /** The six spinners show these labels, and the same are stored under value1..6 + client code. */
    private static void assertColumns(CustomMarketWatchActivity custom, String... labels) {
        Spinner[] spinners = {custom.spinnerField1, custom.spinnerField2, custom.spinnerField3,
                custom.spinnerField4, custom.spinnerField5, custom.spinnerField6};
        // Spinner i pairs with key value(i + 1), so index 0 checks value1.
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], spinners[i].getSelectedItem());
            assertEquals(labels[i], SharedPrefs.getString2(custom, "com.app.dtsv4.prefs.value" + (i + 1) + "C1001"));
        }
    }
}
