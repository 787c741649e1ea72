package app.profitloss;

import com.app.marketspin.profitloss.ProfitLossActivity;

import app.trade.data.Refreshable;

/**
 * Refresh does not reload data. It calls showSessionExpired, passing the activity as its own
 * argument.
 */
public final class ProfitLossNavigator implements Refreshable {
    public final ProfitLossActivity activity;

    public ProfitLossNavigator(final ProfitLossActivity profitLossActivity) {
        activity = profitLossActivity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(activity);
    }
}
