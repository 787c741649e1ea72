/*
 * Dialog save handler that checks a new profile name and, when it passes, stores a ProfileEntity
 * for the current client code in the background. Checks run in order: a blank name after trimming,
 * then characters other than letters, digits, dot, question mark and space. Next comes the
 * reserved name Default in any case, and last a case-insensitive match against the activity's
 * profileNames. Each failure shows a toast.
 */
package app.profile;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.app.marketspin.profile.ProfileActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.profile.db.ProfileEntity;
import com.valdesekamdem.library.mdtoast.MDToast;

public final class SaveProfileClickListener implements DialogInterface.OnClickListener {

    public final ProfileActivity profileActivity;

    public final EditText nameField;

    public SaveProfileClickListener(ProfileActivity profileActivity, EditText nameField) {
        this.profileActivity = profileActivity;
        this.nameField = nameField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Trimmed only for this check; later checks and the saved name use the untrimmed text, so
        // leading and trailing spaces are kept.
        if (TextUtils.isEmpty(nameField.getText().toString().trim())) {
            MDToast.makeText(profileActivity, "Enter Profile Name to Save", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        } else if (!nameField.getText().toString().matches("[a-zA-Z0-9.? ]*")) {
            MDToast.makeText(profileActivity, "Special Characters Not Allowed", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        } else if (nameField.getText().toString().equalsIgnoreCase("Default")) {
            MDToast.makeText(profileActivity, "Profile Name Already Exists", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        } else {
            String name = nameField.getText().toString();
            boolean exists = false;
            for (int i = 0; i < profileActivity.profileNames.size(); i++) {
                // Comparison ignores case, so "work" is rejected when "Work" already exists.
                if (profileActivity.profileNames.get(i).equalsIgnoreCase(name)) {
                    MDToast.makeText(profileActivity, "Profile Name Already Exists", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                // The success toast is shown before the insert is queued, and the insert itself
                // runs on a background thread.
                MDToast.makeText(profileActivity, "Profile Saved", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                ProfileEntity profile = new ProfileEntity(name,
                        SharedPrefs.getString2(profileActivity, "com.app.dtsv4.prefs.client.code"));
                ProfileRepository repository = profileActivity.viewModel.repository;
                new ProfileRepository.AddProfileTask(repository.dao).execute(profile);
            }
            // Cancelled only in this last branch, after both the saved and the duplicate case; the
            // earlier check branches do not call cancel.
            dialog.cancel();
        }
    }
}
