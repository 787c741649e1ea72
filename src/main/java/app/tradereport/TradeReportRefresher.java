/*
 * Refreshable hook for the trade-report screen: refresh calls the activity's showSessionExpired,
 * passing the activity as its own argument.
 */
package app.tradereport;

import com.app.marketspin.reports.tradereport.TradeReportActivity;

import app.trade.data.Refreshable;

public final class TradeReportRefresher implements Refreshable {
    public final TradeReportActivity activity;

    @Override
    public final void refresh() {
        this.activity.showSessionExpired(this.activity);
    }

    public TradeReportRefresher(TradeReportActivity activity) {
        super();
        this.activity = activity;
    }
}
