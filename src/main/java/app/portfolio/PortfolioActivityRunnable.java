/*
 * Refreshable whose refresh asks its PortfolioActivity to show the session-expired state, passing
 * the activity itself as the argument.
 */
package app.portfolio;

import com.app.marketspin.portfolio.PortfolioActivity;

import app.trade.data.Refreshable;

public final class PortfolioActivityRunnable implements Refreshable {

    public final PortfolioActivity portfolioActivity;

    public PortfolioActivityRunnable(PortfolioActivity portfolioActivity) {
        this.portfolioActivity = portfolioActivity;
    }

    @Override
    public final void refresh() {
        portfolioActivity.showSessionExpired(portfolioActivity);
    }
}
