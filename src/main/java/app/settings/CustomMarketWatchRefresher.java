/*
 * Refreshable hook for the custom market-watch screen: refresh calls the activity's
 * showSessionExpired and passes the activity as its own argument.
 */
package app.settings;

import com.app.marketspin.settings.CustomMarketWatchActivity;

import app.trade.data.Refreshable;

public final class CustomMarketWatchRefresher implements Refreshable {
    public final CustomMarketWatchActivity activity;

    @Override
    public final void refresh() {
        this.activity.showSessionExpired(this.activity);
    }

    public CustomMarketWatchRefresher(CustomMarketWatchActivity activity) {
        super();
        this.activity = activity;
    }
}
