/*
 * Saves the script count typed into a settings dialog. The preference key is a fixed prefix
 * followed by the stored client code, so each client code keeps its own count. Valid input is
 * stored trimmed, anything else stores "5", and a success toast appears either way.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.EditText;

import com.app.marketspin.settings.SettingsActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.util.views.ViewHelpers;
import com.valdesekamdem.library.mdtoast.MDToast;

public final class ScriptCountDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final EditText input;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Blank, non-numeric, too long or non-positive input falls back to the default of 5.
        // Otherwise the trimmed text is stored.
        if (!this.input.getText().toString().trim().isEmpty() && this.input.getText().toString().trim().matches("\\d{1,9}") && Integer.parseInt(this.input.getText().toString().trim()) > 0) {
            // The nine-digit cap keeps Integer.parseInt within int range (at most 999,999,999), so
            // the check cannot throw. An input of " 20 " stores "20", while "0" or "1234567890"
            // stores "5".
            SharedPrefs.putString(this.activity,  ViewHelpers.newBuilder("com.app.dtsv4.prefs.script.count").append(SharedPrefs.getString2(this.activity,"com.app.dtsv4.prefs.client.code")).toString(),  this.input.getText().toString().trim());
            MDToast.makeText(this.activity, "Script Count Updated", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
        } else {
            SharedPrefs.putString(this.activity,  ViewHelpers.newBuilder("com.app.dtsv4.prefs.script.count").append(SharedPrefs.getString2(this.activity,"com.app.dtsv4.prefs.client.code")).toString(),  "5");
            MDToast.makeText(this.activity, "Set to Default Script Count", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
        }
    }

    public ScriptCountDialogListener(SettingsActivity activity, EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }
}
