/*
 * Refreshable whose refresh shows the wrapped ReportsActivity's session-expired handling, passing
 * that activity as both receiver and argument.
 */
package app.reports;

import com.app.marketspin.reports.ReportsActivity;

import app.trade.data.Refreshable;

public final class ReportsNavigator implements Refreshable {
    public final ReportsActivity activity;

    public ReportsNavigator(final ReportsActivity reportsActivity) {
        activity = reportsActivity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(activity);
    }
}
