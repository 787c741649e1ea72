/*
 * Refreshable hook for the confirm-trade screen: refresh just calls the activity's
 * showSessionExpired and passes the activity itself.
 */
package app.confirmtrade;

import com.app.marketspin.trade.ConfirmTradeActivity;

import app.trade.data.Refreshable;

public final class ConfirmTradeRefresher implements Refreshable {
    public final ConfirmTradeActivity activity;

    @Override
    public final void refresh() {
        this.activity.showSessionExpired(this.activity);
    }

    public ConfirmTradeRefresher(ConfirmTradeActivity activity) {
        super();
        this.activity = activity;
    }
}
