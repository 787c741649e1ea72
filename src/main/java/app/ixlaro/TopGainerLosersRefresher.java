/*
 * Refreshable whose refresh call hands the stored TopGainerLosersVolumeActivity to that same
 * activity's showSessionExpired method, so the activity is both receiver and argument.
 */
package app.ixlaro;

import app.trade.data.Refreshable;

import com.app.marketspin.marketinfo.TopGainerLosersVolumeActivity;

public final class TopGainerLosersRefresher implements Refreshable {
    public final TopGainerLosersVolumeActivity activity;

    public TopGainerLosersRefresher(TopGainerLosersVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.showSessionExpired(this.activity);
    }
}
