/*
 * Binds one ModifyOrderActivity to the Refreshable hook; refresh passes the activity to its own
 * showSessionExpired.
 */
package app.reports.orders;

import com.app.marketspin.reports.orderreport.ModifyOrderActivity;

import app.trade.data.Refreshable;

/**
 * Refresh hook for the modify screen; refreshing only shows the session-expired prompt.
 */
public final class ModifyOrderRefresher implements Refreshable {
    public final ModifyOrderActivity activity;

    public ModifyOrderRefresher(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        // The activity is both receiver and argument.
        activity.showSessionExpired(activity);
    }
}
