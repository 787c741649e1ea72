package app.settings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.marketspin.settings.SettingsActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.util.ArrayList;
import com.valdesekamdem.library.mdtoast.MDToast;

public final class SymbolsObserver implements Observer {
    public final SettingsActivity activity;

    @Override
    public final void onChanged(Object it) {
        ArrayList symbols = (ArrayList) it;
        activity.spinKitView.setVisibility(View.GONE);
        // The spinner is hidden first. An empty list, which a failed request hands on, keeps the
        // stored list; any other list replaces whatever was stored under the all-symbols key.
        if (symbols.isEmpty()) {
            MDToast.makeText(this.activity, "Internal Error", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            return;
        }
        SharedPrefs.putList(this.activity, "com.app.dtsv4.all.symbols.list", symbols);
        MDToast.makeText(this.activity, "Symbols Updated Successfully", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
    }

    public SymbolsObserver(SettingsActivity activity) {
        super();
        this.activity = activity;
    }
}
