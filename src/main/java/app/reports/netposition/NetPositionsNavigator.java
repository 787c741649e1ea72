/*
 * Refreshable for NetPositionsActivity whose refresh only shows that activity's session-expired
 * handling, with the activity as both receiver and argument.
 */
package app.reports.netposition;

import com.app.marketspin.reports.netposition.NetPositionsActivity;

import app.trade.data.Refreshable;

public final class NetPositionsNavigator implements Refreshable {
    public final NetPositionsActivity activity;

    public NetPositionsNavigator(final NetPositionsActivity netPositionsActivity) {
        activity = netPositionsActivity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(activity);
    }
}
