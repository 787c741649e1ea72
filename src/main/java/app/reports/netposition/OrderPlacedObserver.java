package app.reports.netposition;

import androidx.lifecycle.Observer;

import app.confirmtrade.ConfirmTradeResponse;
import app.util.views.ViewHelpers;
import com.app.marketspin.reports.netposition.NetPositionsActivity;
import com.app.marketspin.utils.SharedPrefs;

public class OrderPlacedObserver implements Observer<ConfirmTradeResponse> {
    public final NetPositionsActivity activity;

    public OrderPlacedObserver(NetPositionsActivity activity) {
        this.activity = activity;
    }

    /**
     * orderPlaced is set first, so later confirms skip adding another observer. This needs
     * description.status and at least one data entry.
     */
    @Override
    public void onChanged(final ConfirmTradeResponse response) {
        activity.orderPlaced = true;
        if (response.description.status.equalsIgnoreCase("Success")) {
            d.e.a.a.a.a(activity, ViewHelpers.newBuilder("").append(response.data.get(0).message).toString(), 0, 1).show();
            // On success, positions are reloaded with the stored token so the list reflects the
            // order.
            activity.positionViewModel.loadNetPositions(SharedPrefs.getString2(activity, "com.app.dtsv4.prefs.access.token"));
        } else {
            d.e.a.a.a.a(activity, ViewHelpers.newBuilder("").append(response.data.get(0).message).toString(), 0, 3).show();
        }
    }
}
