/*
 * Refreshable that, when refreshed, calls showSessionExpired on the stored MarketWatchActivity
 * with that same activity as the argument.
 */
package app.marketwatch;

import app.trade.data.Refreshable;

import com.app.marketspin.marketwatch.MarketWatchActivity;

public final class MarketWatchRefresher implements Refreshable {
    public final MarketWatchActivity activity;

    public MarketWatchRefresher(MarketWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(this.activity);
    }
}
