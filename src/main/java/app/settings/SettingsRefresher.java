/*
 * Refreshable hook for the settings screen: refresh calls the activity's showSessionExpired,
 * passing the activity itself.
 */
package app.settings;

import com.app.marketspin.settings.SettingsActivity;

import app.trade.data.Refreshable;

public final class SettingsRefresher implements Refreshable {
    public final SettingsActivity activity;

    @Override
    public final void refresh() {
        this.activity.showSessionExpired(this.activity);
    }

    public SettingsRefresher(SettingsActivity activity) {
        super();
        this.activity = activity;
    }
}
