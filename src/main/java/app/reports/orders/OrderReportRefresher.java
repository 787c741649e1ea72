/*
 * Refreshable hook for the order report: refresh reloads nothing and instead calls the activity's
 * showSessionExpired with the activity itself.
 */
package app.reports.orders;

import com.app.marketspin.reports.orderreport.OrderReportActivity;

import app.trade.data.Refreshable;

public final class OrderReportRefresher implements Refreshable {
    public final OrderReportActivity activity;

    public OrderReportRefresher(OrderReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(activity);
    }
}
