/*
 * Observer on the saved symbol list that rebuilds the MarketWatchActivity's profile spinner. It
 * copies the symbols into activity.scripts and collects the distinct profile ids they use. It then
 * lists "Default" followed by the names of the activity's profiles whose rowId is among those ids,
 * and selects the default profile stored for the current client code.
 */
package app.marketwatch;

import android.widget.ArrayAdapter;

import app.profile.db.ProfileEntity;
import app.profile.db.SymbolEntity;
import app.util.views.ViewHelpers;

import com.app.marketspin.R;
import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class SpinnerSymbolObserver implements androidx.lifecycle.Observer {
    public final MarketWatchActivity.ProfilesObserver owner;

    public SpinnerSymbolObserver(MarketWatchActivity.ProfilesObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        List<SymbolEntity> symbols = (List<SymbolEntity>) o;
        // A new list each time, so anything still holding the old scripts list keeps the previous
        // contents.
        owner.activity.scripts = new ArrayList<>();
        owner.activity.scripts.addAll(symbols);
        ArrayList<Integer> profileIds = new ArrayList<>();
        for (int j = 0; j < symbols.size(); j++) {
            if (!profileIds.contains(symbols.get(j).pid)) {
                profileIds.add(symbols.get(j).pid);
            }
        }
        List<ProfileEntity> profiles = owner.activity.profiles;
        ArrayList<String> profileNames = new ArrayList<>();
        profileNames.add("Default");
        // Names follow the order of activity.profiles, not of the symbols: pids 7, 3, 7 against
        // profiles with rowIds 3, 5, 7 give Default plus the names of 3 and 7.
        for (int j = 0; j < profiles.size(); j++) {
            if (profileIds.contains(profiles.get(j).rowId)) {
                profileNames.add(profiles.get(j).profileName);
            }
        }
        ArrayAdapter<String> profileSpinnerAdapter = new ArrayAdapter<>(owner.activity, R.layout.spinner_text_item, profileNames);
        profileSpinnerAdapter.setDropDownViewResource(R.layout.spinner_text_desc);
        owner.activity.profileSpinner.setAdapter(profileSpinnerAdapter);
        // The default profile is stored per client code
        if (profileNames.contains(SharedPrefs.getString2(owner.activity,
                "com.app.dtsv4.prefs.default.profile" + SharedPrefs.getString2(owner.activity, "com.app.dtsv4.prefs.client.code")))) {
            owner.activity.profileSpinner.setSelection(profileSpinnerAdapter.getPosition(SharedPrefs.getString2(owner.activity,
                    ViewHelpers.newBuilder("com.app.dtsv4.prefs.default.profile")
                            .append(SharedPrefs.getString2(owner.activity, "com.app.dtsv4.prefs.client.code")).toString())));
        } else {
            // Falls back to Default at index 0 when no stored name matches; getPosition returns
            // the first match, so a profile also named Default also selects index 0.
            owner.activity.profileSpinner.setSelection(0);
        }
    }
}
