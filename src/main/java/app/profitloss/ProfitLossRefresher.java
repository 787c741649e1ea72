/*
 * Binds one ProfitLossActivity to the Refreshable hook, so whatever calls refresh opens that
 * activity's session-expired prompt.
 */
package app.profitloss;

import com.app.marketspin.profitloss.ProfitLossActivity;

import app.trade.data.Refreshable;

/**
 * Refresh does not reload data. It calls showSessionExpired, passing the activity as its own
 * argument.
 */
public final class ProfitLossRefresher implements Refreshable {
    /**
     * A null activity makes refresh throw NullPointerException.
     */
    public final ProfitLossActivity activity;

    public ProfitLossRefresher(final ProfitLossActivity profitLossActivity) {
        activity = profitLossActivity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(activity);
    }
}
